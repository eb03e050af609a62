/*
 * Shows a splash image for three seconds, then starts the main menu and finishes itself, while a
 * background thread fetches remote settings. The thread posts a request, parses the JSON reply and
 * copies each non-empty field into the static AppConstant.SETTING values that the menu's rate and
 * more buttons read. Afterwards, even after a caught failure, it posts to the UI thread to count
 * launches in preferences and show an interstitial ad on some of them. The timer and the thread
 * run independently, so the menu may open before the settings arrive.
 */
package com.lu.planegp.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.lu.planegp.AppConstant;
import com.lu.planegp.util.SharedUtil;
import com.orange.content.SceneBundle;
import com.orange.engine.handler.timer.ITimerCallback;
import com.orange.engine.handler.timer.TimerHandler;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class SplashScene extends Scene{
	private Sprite splash;
	private VertexBufferObjectManager pVertexBufferObjectManager;
	private TimerHandler mTimerHandler;

	/**
	 * Endpoint that the settings request is posted to.
	 */
	String uri="http://ads-config.example/guestbook";
	/**
	 * Launch count read from preferences and written back there; it is kept as a field so the
	 * UI-thread runnable can update it.
	 */
	int recCount=0;
	
	@Override
	public void onSceneCreate(SceneBundle pSceneBundle) {
		super.onSceneCreate(pSceneBundle);
		pVertexBufferObjectManager = getVertexBufferObjectManager();
		setWidth(getCameraWidth());
		setHeight(getCameraHeight());
		splash = new AnimatedSprite(0, 0, "splash", pVertexBufferObjectManager);
		splash.setCentrePositionY(getCentreY());
		attachChild(splash);
		
		// Repeat is true, but the callback unregisters the handler on its first 3-second tick, so
		// the menu is started once.
		mTimerHandler = new TimerHandler(3.0f, true,new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(mTimerHandler);
				startScene(MainMenuScene.class);
				finish();
			}
		});
		registerUpdateHandler(mTimerHandler);
		// Started after the timer is registered; its result never delays the switch to the menu.
		new GetNetParamThread().start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is swallowed so the splash cannot be left early.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		// Releases the splash sprite first and then the scene's own resources.
		splash.detachSelf();
		splash.dispose();
		detachSelf();
		dispose();
	}
	
	private class GetNetParamThread extends Thread {
		@Override
		public void run() {
		    try{
		    	//从云端获取推荐应用的信息
		        HttpClient httpclient = new DefaultHttpClient();        
		        // A POST with no body. Any network, status or parse failure lands in the catch
		        // below and leaves the defaults in place.
		        HttpPost httpReqest = new HttpPost(uri);
		        HttpResponse response = httpclient.execute(httpReqest);
		        
		        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
		        {

		        	 HttpEntity entity = response.getEntity();
		             BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
		             StringBuffer sb = new StringBuffer();
		             String line = null;
		             
		             try {
		                 while ((line = reader.readLine()) != null) {
		                     sb.append(line);
		                 }
		             } finally {
					     reader.close();
		             }
		             
			         String json = sb.toString();
			         
			         // getString throws on a missing key, and all seven reads happen before any
			         // assignment, so no setting is applied unless every key exists. Empty values
			         // are skipped so they keep the built-in default.
			         if(json!=null&&!json.equals("")){
				         JSONObject jobj = new JSONObject(json);  
				         String rec_app_package_name = jobj.getString("REC_APP_PACKAGE_NAME_GP");  
				         String rec_seller_id = jobj.getString("REC_SELLER_ID");  
				         String rec_seller_name_gp = jobj.getString("REC_SELLER_NAME_GP");
				         String rec_housead_switch = jobj.getString("REC_HOUSEAD_SWITCH_GP");
				         String rec_housead_on_exit_switch = jobj.getString("REC_HOUSEAD_ON_EXIT_SWITCH_GP");
				         String market_switch = jobj.getString("MARKET_SWITCH_GP"); 
				         String more_switch = jobj.getString("MORE_SWITCH_GP"); 
				         
				         if(rec_app_package_name!=null&&!rec_app_package_name.equals("")){
				        	 AppConstant.SETTING.REC_APP_PACKAGE_NAME_GP = rec_app_package_name;
				         }
				         if(rec_seller_id!=null&&!rec_seller_id.equals("")){
				        	 AppConstant.SETTING.REC_SELLER_ID = rec_seller_id;
				         }
				         if(rec_seller_name_gp!=null&&!rec_seller_name_gp.equals("")){
				        	 AppConstant.SETTING.REC_SELLER_NAME_GP = rec_seller_name_gp;
				         }
				         if(rec_housead_switch!=null&&!rec_housead_switch.equals("")){
				        	 AppConstant.SETTING.REC_HOUSEAD_SWITCH_GP = rec_housead_switch;
				         }
				         if(rec_housead_on_exit_switch!=null&&!rec_housead_on_exit_switch.equals("")){
				        	 AppConstant.SETTING.REC_HOUSEAD_ON_EXIT_SWITCH_GP = rec_housead_on_exit_switch;
				         }
				         if(market_switch!=null&&!market_switch.equals("")){
				        	 AppConstant.SETTING.MARKET_SWITCH_GP = market_switch;
				         }
				         if(more_switch!=null&&!more_switch.equals("")){
				        	 AppConstant.SETTING.MORE_SWITCH_GP = more_switch;
				         }
			         }
		        }
		    }catch(Exception e){
		    	 e.printStackTrace();
		    }
		    
		    	// Runs after the fetch, whether it succeeded or hit a caught failure.
		    	SharedUtil.myGameActivity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	
		            	//显示全屏广告
		            	SharedPreferences sp = SharedUtil.myGameActivity.getSharedPreferences("pref", Activity.MODE_PRIVATE); 
		            	recCount = sp.getInt("recCount",0);
		            	// Example: a stored 0 gives (0-1)%3 = -1, so no ad; 1 gives 0, so an ad; 2
		            	// and 3 give 1 and 2; 4 gives 3%3 = 0, so an ad. The ad therefore appears
		            	// on the second, fifth, eighth launch and so on.
		            	if ((recCount-1)%3 == 0) { 
		            		SharedUtil.myGameActivity.showInterstitialAd();
		            	}
		            	recCount++;
						SharedPreferences.Editor editor = sp.edit(); 
						editor.putInt("recCount",recCount);
		            	editor.commit();
		            }
		        });
		}
	}
}
