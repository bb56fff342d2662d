package com.ralviria.videoeditor.music;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener of BannerAndFullAD.LoadBannerAd. When the banner has loaded it sends message 121
 * to the handler, which shows the ad frame.
 */
public class BannerAdListner extends AdListener {

    private Handler mHandler;

    public BannerAdListner(Context context, Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onAdLoaded() {
        mHandler.sendEmptyMessage(121);
    }
}
