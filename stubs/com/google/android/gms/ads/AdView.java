package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Stand-in for the ad network's banner view, which no registry here serves: it fetches nothing and
// shows a plain "Reklam" placeholder once an ad is loaded.
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike real AdView.
     */
    public void loadAd(AdRequest request) {
        setText("Reklam");
    }

    public void destroy() {
        setText("");
    }
}
