// Stand-in for com.facebook.ads.AdError (Audience Network): the error type of onError; the stand-in never fails.
package com.facebook.ads;

public class AdError {
}
