// Stand-in for store billing: nothing is owned and purchases answer unpaid, unless a test marks an item paid.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public class Billing {
	private static final Set<String> paidItems = new HashSet<String>();

	public static void setPaidByTest(String item, boolean paid) {
		if (paid) paidItems.add(item); else paidItems.remove(item);
	}

	public static boolean isOwned(String item) { return paidItems.contains(item); }
	public static boolean purchase(String item) { return isOwned(item); }
}
