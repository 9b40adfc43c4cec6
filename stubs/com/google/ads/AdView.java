// Stands in for the ad service, which cannot be had here: only what the app calls.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequestBuilder;

/**
 * Stand-in for the ad service's banner view, which cannot be had here. It inflates from XML like
 * the real one and takes loadAd calls, but shows and fetches nothing.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing, so it takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /**
     * Does nothing here; the ad service's AdView fetches and shows an ad.
     */
    public void loadAd(AdRequestBuilder request) {
    }
}
