// Stand-in for Google Mobile Ads' AdListener: no ad server here, so no ad opens or closes and no
// callback is ever made; subclasses override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
