// Small stand-in for the outside Google ads library, written for this app: it never loads or shows an ad.
package com.google.android.gms.ads;

/** Empty ad request. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
