// Stand-in for com.facebook.ads.AdSize (Audience Network): only the BANNER_HEIGHT_50 size the app asks for.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
