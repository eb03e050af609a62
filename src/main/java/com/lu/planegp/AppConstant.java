/*
 * Mutable static settings for store and seller links, link switches and the ad flag, which other
 * code rewrites at run time.
 */
package com.lu.planegp;

public class AppConstant {
	public static class SETTING {
		public static String REC_APP_PACKAGE_NAME_GP = "com.lu.planegp";
		public static String REC_SELLER_ID = "seller_id";
		public static String REC_SELLER_NAME_GP = "seller_name";
		public static String REC_HOUSEAD_SWITCH_GP = "off";
		public static String REC_HOUSEAD_ON_EXIT_SWITCH_GP = "off";
		public static String MARKET_SWITCH_GP = "on";
		public static String MORE_SWITCH_GP = "on";
		public static boolean isShowAds = true;
	}
}
