// Stand-in for the Audience Network banner: a blank view of the banner's height, with no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setMinimumHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
    }

    public void destroy() {
        destroyed = true;
    }
}
