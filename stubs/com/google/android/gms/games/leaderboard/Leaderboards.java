// Stand-in for Google Play Games' Leaderboards API: no Google service here; submitted scores
// are kept per leaderboard id in call order for a run to read, and submitting needs a connected
// client.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Leaderboards {

    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private final Map<String, List<Long>> submitted = new LinkedHashMap<>();

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
        submitted.computeIfAbsent(leaderboardId, k -> new ArrayList<>()).add(score);
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    /** Scores passed to submitScore, per leaderboard id, each list in call order. The live map: clear() resets it. */
    public Map<String, List<Long>> getSubmittedScores() {
        return submitted;
    }
}
