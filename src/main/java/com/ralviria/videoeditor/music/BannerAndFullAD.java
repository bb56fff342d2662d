/*
 * Static helpers manage Google Mobile Ads banners and interstitials for the app's screens.
 * LoadBannerAd builds a smart banner inside a caller's frame. loadFullAD prepares one shared
 * interstitial that reloads itself after each close, and showLoadedFullAD shows it only when it is
 * ready. loadFullADByCounter decides how often callers show that interstitial, using the counter
 * and bounds kept in CC, and isNetworkAvailable lets callers skip ad work when offline.
 */
package com.ralviria.videoeditor.music;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralviria.videoeditr.music.R;

public class BannerAndFullAD extends AdListener{

    private Context mContext;
    /**
     * Shared by every caller and assigned only in loadFullAD, so showLoadedFullAD needs that call
     * to have run first.
     */
    static InterstitialAd interstitialAd;
    static Handler bannerHandler;
    static AdView adView;
    public static void LoadBannerAd(final FrameLayout frame, Context context) {

         // The frame becomes visible only when a message with what 121 reaches this handler, and
         // the handler is handed to the banner's listener. Each call replaces the static handler
         // and adView.
         bannerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    frame.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        adView = new AdView(context);
        adView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListner(context, bannerHandler));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);
            frame.addView(adView, layoutParams);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        System.out.println("admob called");
    }



    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, so both the missing and
        // the not-yet-connected cases return false.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public static void showLoadedFullAD(Context context) {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }
    }

    public static void loadFullAD(Context context) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is set after loadAd, and on close it requests a new ad so the next
        // showLoadedFullAD can find one loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public static boolean loadFullADByCounter(Context context) {
        // With minBig 5 and maxBig 7, calls 1 to 4 return false because the draw is at least 5.
        // Calls 5 and 6 each match the draw with chance 1 in 3, and call 7 always matches maxBig.
        // Either match resets the counter to 0, so with these bounds a cycle never runs past 7
        // calls.
        CC.startAd = CC.startAd + 1;
        if (CC.startAd == CC.maxBig ||
                CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {

            CC.startAd = 0;
            return true;
        } else {
            return false;
        }
    }

    /**
     * These instance callbacks are empty, so an instance used as a listener reacts to no ad event.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {

    }
}
