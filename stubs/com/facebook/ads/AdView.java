// Stand-in for com.facebook.ads.AdView (Audience Network banner): a grey box that shows the word "Ad"
// once loaded; the load needs no network and is posted to the main thread.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
            }
        });
    }

    // The stand-in holds nothing to release.
    public void destroy() {
    }
}
