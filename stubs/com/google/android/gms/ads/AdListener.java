// Small stand-in for the outside Google ads library, written for this app: it never loads or shows an ad.
package com.google.android.gms.ads;

/** Ad events listener; never called. */
public class AdListener {
    public void onAdLoaded() {
    }
}
