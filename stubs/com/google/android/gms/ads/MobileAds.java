// Small stand-in for the outside Google ads library, written for this app: it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

/** Ads setup that does nothing. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
