/*
 * Ad stand-in: the ad service is not rebuilt. AdView is an empty frame that layouts can inflate,
 * and loading a request shows nothing, so it takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Only the inflation constructor exists in this stub, so new AdView(context) does not compile
     * here, unlike the Google Mobile Ads SDK, which offers it.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: the stand-in loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
