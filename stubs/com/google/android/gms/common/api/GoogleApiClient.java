// Stand-in for Google Play Services' GoogleApiClient: no Google service here; the client is
// only a connected/disconnected flag that the sign-in helper and the games calls share.
package com.google.android.gms.common.api;

public class GoogleApiClient {

    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
