// Small stand-in for the outside Google ads library, written for this app: it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

/** Full screen ad that is never loaded. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
