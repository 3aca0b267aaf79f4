// Stand-in for Google Play Games' Games entry point: no Google service here; it holds the one
// Achievements and the one Leaderboards stand-in, which keep what they are given.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }
}
