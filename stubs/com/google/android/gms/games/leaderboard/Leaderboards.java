// Stand-in for Play Games leaderboards: the best scores, kept in memory, answered at once.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	private final Map<String, LeaderboardScore> bestScores = new HashMap<String, LeaderboardScore>();

	public void submitScore(Object apiClient, String leaderboardId, long score) {
		// Kept only in memory in this stub, whereas the real service records scores on the Play
		// Games servers.
		if (!bestScores.containsKey(leaderboardId) || score > bestScores.get(leaderboardId).getRawScore()) {
			bestScores.put(leaderboardId, new LeaderboardScore(score));
		}
	}

	public PendingResult loadCurrentPlayerLeaderboardScore(Object apiClient, String leaderboardId, int span, int leaderboardCollection) {
		return new PendingResult(new LoadPlayerScoreResult(bestScores.get(leaderboardId)));
	}

	public Intent getLeaderboardIntent(Object apiClient, String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS").putExtra("leaderboard_id", leaderboardId);
	}

	public static class PendingResult {
		private final LoadPlayerScoreResult result;

		PendingResult(LoadPlayerScoreResult result) { this.result = result; }
		public void setResultCallback(ResultCallback<LoadPlayerScoreResult> callback) { callback.onResult(result); }
	}

	public static class LoadPlayerScoreResult {
		private final LeaderboardScore score;

		LoadPlayerScoreResult(LeaderboardScore score) { this.score = score; }
		public Status getStatus() { return new Status(); }
		public LeaderboardScore getScore() { return score; }
	}

	public static class Status {
		/**
		 * Always STATUS_OK here; the real status can report failures.
		 */
		public int getStatusCode() { return GamesStatusCodes.STATUS_OK; }
	}

	public static class LeaderboardScore {
		private final long rawScore;

		LeaderboardScore(long rawScore) { this.rawScore = rawScore; }
		public long getRawScore() { return rawScore; }
	}
}
