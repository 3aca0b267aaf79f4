// Stand-in for Google Play Games' Achievements API: no Google service here; unlocked ids are
// kept in call order for a run to read, and unlocking needs a connected client.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class Achievements {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final List<String> unlocked = new ArrayList<>();

    public void unlock(GoogleApiClient client, String id) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
        unlocked.add(id);
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }

    /** Every id passed to unlock, in call order (repeats kept). The live list: clear() resets it. */
    public List<String> getUnlocked() {
        return unlocked;
    }
}
