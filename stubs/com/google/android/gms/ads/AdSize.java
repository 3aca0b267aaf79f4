// Stand-in for Google Mobile Ads' AdSize: no ad server here; only the banner size the game names.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize FULL_BANNER = new AdSize();

    private AdSize() {
    }
}
