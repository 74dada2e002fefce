/*
 * Shows a scrollable text screen with a banner ad and closes through goBack. The ad view is
 * created and loaded in onCreate and destroyed in onDestroy before the superclass call.
 */
package com.welvirix.damsakpavathum;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SinhalaActivity extends AppCompatActivity {

    public TextView therumaView;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sinhala);

        Button btnBack = (Button) findViewById(R.id.btnBack);
        therumaView = (TextView) findViewById(R.id.txtTheruma);
        // ScrollingMovementMethod lets the TextView scroll its own text without a surrounding
        // ScrollView.
        therumaView.setMovementMethod(new ScrollingMovementMethod());

        this.adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adsBar = (LinearLayout) findViewById(R.id.adsBar);
        adsBar.addView(adView);

        // Request an ad
        adView.loadAd();

    }

    /**
     * Bound from the layout; finishing returns to the activity that opened this one.
     */
    public void goBack(View view) {

        this.finish();
    }

    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

}
