/*
 * Stand-in for the AdMob banner (com.google.ads.AdView). An ad service is not rebuilt here:
 * this view takes the banner's place in the main-menu and new-game layouts and shows nothing.
 * destroy() is the one member the app calls.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
    }
}
