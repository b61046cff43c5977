/*
 * Detail screen that shows a header and a body text passed in as the "header" and "texts" intent
 * extras, with a banner ad loaded above them in onCreate and destroyed in onDestroy.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class Emf_Scrolling_Actvity extends AppCompatActivity {
    TextView txt_header, txt_detail;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_next);

        AudienceNetworkAds.initialize(this);
        adView = new AdView(Emf_Scrolling_Actvity.this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        txt_header = findViewById(R.id.txt_header);
        txt_detail = findViewById(R.id.txt_detail);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without any extras the two text views keep their layout text; with extras, a missing key
        // yields a null string, which the text view shows as empty.
        if (bundle != null) {
            txt_header.setText(getIntent().getStringExtra("header"));
            txt_detail.setText(getIntent().getStringExtra("texts"));
        }
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
