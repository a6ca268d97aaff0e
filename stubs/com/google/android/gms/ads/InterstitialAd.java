// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: it loads and shows no ad.
package com.google.android.gms.ads;

public class InterstitialAd {

    /**
     * Empty in this stub, unlike the real SDK, which loads an ad asynchronously.
     */
    public void loadAd(AdRequest request) {
    }
}
