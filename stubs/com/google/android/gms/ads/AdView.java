// Stand-in for com.google.android.gms.ads.AdView (AdMob banner): a grey box that shows the word "Ad"
// once loaded. The load needs no network; it is posted to the main thread, so a listener set after
// loadAd still hears onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        // Every unit gets the same placeholder.
    }

    public void setAdSize(AdSize adSize) {
        // The placeholder wraps its text whatever the size.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
