// Stand-in for Google Play Games' BaseGameActivity sign-in helper: no Google account or service
// here; nobody is signed in until beginUserInitiatedSignIn(), which connects the client at once.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

    private final GoogleApiClient apiClient = new GoogleApiClient();

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    /** Reports the sign-in state on every start, as the real helper's silent sign-in does. */
    @Override
    protected void onStart() {
        super.onStart();
        if (apiClient.isConnected()) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void beginUserInitiatedSignIn() {
        apiClient.connect();
        onSignInSucceeded();
    }

    public void signOut() {
        apiClient.disconnect();
    }
}
