// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a banner that, with
// no ad network here, is a plain grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFCCCCCC);
    }

    /**
     * This loads nothing, whereas the SDK fetches an ad into the view.
     */
    public void loadAd(AdRequest request) {
    }
}
