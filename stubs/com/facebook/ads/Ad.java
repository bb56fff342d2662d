// Stand-in for com.facebook.ads.Ad (Facebook Audience Network): what the listener callbacks receive.
package com.facebook.ads;

public interface Ad {
}
