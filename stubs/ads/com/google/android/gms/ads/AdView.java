// Stand-in for Google Mobile Ads' banner AdView (an ad service, not rebuilt here): an empty view that logs each request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner ad asked to load (stand-in: no ad is shown)");
    }
}
