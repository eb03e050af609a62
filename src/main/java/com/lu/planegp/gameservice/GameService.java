/*
 * Wraps one static Play Games helper so that activity lifecycle calls, the leaderboard screen,
 * score submission and best-score lookup all share one client and one Activity reference.
 * onActivityCreate must run first, because every other method dereferences gameHelper and
 * activity. onActivityStart, onActivityStop and onActivityResult pass the host activity's
 * lifecycle on to the helper. Best-score loading is asynchronous: getBestScoreServer returns the
 * cached mPoints at once, and the callback later refreshes mPoints, the isGetBestScore flag and
 * the game scene.
 */
package com.lu.planegp.gameservice;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.google.example.games.basegameutils.GameHelper;
import com.lu.planegp.MyGameActivity;
import com.lu.planegp.R;
import com.lu.planegp.util.SharedUtil;

public class GameService {
	/**
	 * Last best score read from the leaderboard; it starts at 0 and changes only inside the load
	 * callback.
	 */
	private static int mPoints;  
    private static Activity activity;  
    /**
     * Cleared when a load starts and set when the result status is OK, so callers can poll
     * isGetBestScore to learn that a fresh answer arrived.
     */
    private static boolean isGetBestScore = false;
  
    private static GameHelper gameHelper;    
    
    public static boolean isSignedIn(){
    	return gameHelper.isSignedIn();
    }
    
    public static void onActivityCreate(Activity paramActivity){
    	try{
	    	activity = paramActivity; 
	    	// The helper is built once until the next destroy, but setup runs on every create with
	    	// the new activity; the cast means the activity passed in must be a MyGameActivity.
	    	if(gameHelper==null){  
	    		gameHelper = new GameHelper(activity,GameHelper.CLIENT_GAMES); 
	    		gameHelper.enableDebugLog(false); 
	    		
	    	}  
	    	gameHelper.setup((MyGameActivity)activity);  
    	} catch (Exception e) {}
    }
    
    /**
     * Dropping both references makes the next onActivityCreate build a fresh helper.
     */
    public static void onActivityDestroy(){  
    	gameHelper = null;
        activity = null;  
    }  
  
    public static void onActivityStart()  
    {  
    	try{
    		gameHelper.onStart(activity);
    	} catch (Exception e) {}
    }  
  
    public static void onActivityStop()  
    {  
    	try{
    		gameHelper.onStop();
    	} catch (Exception e) {}
    }  
  
    public static void onActivityResult(int requestCode, int responseCode, Intent intent)  
    {   
    	try{
    		gameHelper.onActivityResult(requestCode, responseCode, intent);  
    	} catch (Exception e) {}
    }  
  
    public static void showLeaderboard(){  
      final int RC_UNUSED = 5001;  
       // Runs on the UI thread because it starts an activity or shows an alert dialog; when signed
       // out, or if building the intent throws, the user gets the not-available alert instead.
       activity.runOnUiThread( new Runnable() {  
           public void run() {  
	           try {
	               if(gameHelper.isSignedIn()){
	            	   activity.startActivityForResult(Games.Leaderboards  
	                               .getLeaderboardIntent(gameHelper.getApiClient(), activity  
	                                       .getString(R.string.leaderboard_id)), RC_UNUSED);  
	               } else {
	            	   BaseGameUtils.showAlert(activity,  
	                           activity.getString(R.string.leaderboards_not_available));  
	               }
	           } catch (Exception e) {
	                BaseGameUtils.showAlert(activity, activity  
	                 .getString(R.string.leaderboards_not_available));  
	           }  
           }  
       });
    }  
  
    public static void submitScore(int currScore) {  
       // Scores are dropped, not queued, while the player is signed out.
       if (!isSignedIn()) {  
           return;  
       }  
       try {
	       Games.Leaderboards.submitScore(gameHelper.getApiClient(),  
	               activity.getString(R.string.leaderboard_id), currScore);  
       } catch (Exception e) {}
    }  
    
    public static int getBestScoreServer(){  
    	// Example: a first call before any successful load returns 0; a later call returns
    	// whatever the previous callback stored, while this call's own result arrives afterwards.
    	if (!isSignedIn()) {  
            return mPoints;  
        }  
        try { 
        	isGetBestScore = false;
	        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(gameHelper  
	              .getApiClient(), activity.getString(R.string.leaderboard_id),  
	              LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)  
	              .setResultCallback(new ResultCallback<LoadPlayerScoreResult>() {  
	                  @Override  
	                  public void onResult(LoadPlayerScoreResult scoreResult) { 
	                  	if(scoreResult!=null){
	                  		if(scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK){
	                  			isGetBestScore = true;
	                  		}
	                  	}
	                  	// A status of OK with no score entry still sets the flag above but leaves
	                  	// mPoints untouched.
	                  	if (isScoreResultValid(scoreResult)) {  
	                  		mPoints = (int) scoreResult.getScore().getRawScore();  
	                         SharedUtil.gameScene.setBestScoreServer(mPoints);
	                      } 
	                  }  
	              });
        }catch (Exception e) {}
    	return mPoints;
    } 
    
    /**
     * Requires a non-null result, an OK status and a score entry, so the raw score can be read
     * without further null checks.
     */
    private static boolean isScoreResultValid(final LoadPlayerScoreResult scoreResult) {  
        return scoreResult != null && scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK  
                && scoreResult.getScore() != null;  
    }
    
    public static boolean isGetBestScore(){
    	return isGetBestScore;
    }
}
