/*
 * Info screen with three buttons, each opening the detail screen with its own fixed header and
 * body text. The three buttons share one interstitial ad that is created and first loaded in
 * onCreate. On a tap, if that ad is not loaded or has been invalidated, the detail screen opens at
 * once. Otherwise the ad is shown, then a listener is attached through a new load call; when the
 * ad is dismissed, the listener reloads the ad and opens the same detail screen. A banner ad is
 * loaded at the bottom, and both ads are destroyed in onDestroy.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Emf_Scrolling_class extends AppCompatActivity implements View.OnClickListener {
    Button ins_btn1, ins_btn2, ins_btn3;
    /**
     * One interstitial for all three buttons; its loaded or invalidated state decides which path
     * each tap takes.
     */
    private InterstitialAd mInterstitial;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);


        ins_btn1 = findViewById(R.id.ins_btn1);
        ins_btn2 = findViewById(R.id.ins_btn2);
        ins_btn3 = findViewById(R.id.ins_btn3);
        // The activity is the click listener for all three buttons, and onClick tells them apart
        // by view id.
        ins_btn1.setOnClickListener(this);
        ins_btn2.setOnClickListener(this);
        ins_btn3.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists once the toolbar has been set as support action bar, so the up
        // arrow can be enabled here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The ad SDK is initialized before the banner and the interstitial are created.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(Emf_Scrolling_class.this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // The interstitial placement id comes from a string resource, like the banner id above.
        mInterstitial = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        // Loading here gives the ad time to arrive, so a later tap can show it instead of opening
        // the detail screen directly.
        mInterstitial.loadAd();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // Both ads are destroyed with the activity, the banner first.
        mInterstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons fall through the switch and do nothing.
        switch (view.getId()) {

            case R.id.ins_btn1:
                // A not-yet-loaded or invalidated ad is skipped, and the first info text opens
                // straight away.
                if (mInterstitial.isAdInvalidated() || !mInterstitial.isAdLoaded()) {
                    Intent intent = new Intent(this, Emf_Scrolling_Actvity.class);
                    intent.putExtra("header","Radiation Detector: ");
                    intent.putExtra("texts","The Radiation measuring app is used for detection/measuring the amount of radiation emitted by your cell phone, laptop or computer.\n\nThis app is designed to avoid the adverse effects of radiation which may cause a number of following disorders.\n\nShort-Term Health Effects\n\n1. Loss of memory,\n2. Cognitive disorder.\n3. Sleeping disorders.\n4. Sight disorder etc.\n5. Headaches\n6. Tingling or burning sensations\n7. Aches and pains\n8. Hands hurt\n9. Long-Term Health Effects\n10.Brain tumors\n11.Cancer`s blood, breast and more\n12.Mutated Cells\n13.Fragmented DNA\n14.Toasted Skin Syndrome\n15.Electrical Sensitivity\n16.Headaches\n17.Concentration or memory loss\n18.Tingling or burning sensations\n19.Aches and pains\n20.Hand pain\n\nBy using this radiation detecting app, one may easily measure the amount of radiation and to avoid its bad effects.\n\n");
                    startActivity(intent);
                } else {
                    // The ad is shown before the listener below is attached, through the load call
                    // at the end of this branch.
                    mInterstitial.show();
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Loading again prepares an ad for the next tap on any of the three
                            // buttons.
                            mInterstitial.loadAd();
                            // Inside the anonymous listener, this refers to the listener, so the
                            // outer activity is named explicitly for the intent.
                            Intent intent = new Intent(Emf_Scrolling_class.this, Emf_Scrolling_Actvity.class);
                            // Same extras as the direct path, so both routes show the same page
                            // for this button.
                            intent.putExtra("header","Radiation Detector: ");
                            intent.putExtra("texts","The Radiation measuring app is used for detection/measuring the amount of radiation emitted by your cell phone, laptop or computer.\n\nThis app is designed to avoid the adverse effects of radiation which may cause a number of following disorders.\n\nShort-Term Health Effects\n\n1. Loss of memory,\n2. Cognitive disorder.\n3. Sleeping disorders.\n4. Sight disorder etc.\n5. Headaches\n6. Tingling or burning sensations\n7. Aches and pains\n8. Hands hurt\n9. Long-Term Health Effects\n10.Brain tumors\n11.Cancer`s blood, breast and more\n12.Mutated Cells\n13.Fragmented DNA\n14.Toasted Skin Syndrome\n15.Electrical Sensitivity\n16.Headaches\n17.Concentration or memory loss\n18.Tingling or burning sensations\n19.Aches and pains\n20.Hand pain\n\nBy using this radiation detecting app, one may easily measure the amount of radiation and to avoid its bad effects.\n\n");
                            startActivity(intent);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    // The listener is attached only through this load call; the earlier loads in
                    // onCreate and onInterstitialDismissed pass no listener.
                    mInterstitial.loadAd(
                            mInterstitial.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                }
                break;
            case R.id.ins_btn2:
                // Same readiness check as the first button, here opening the protection text.
                if (mInterstitial.isAdInvalidated() || !mInterstitial.isAdLoaded()) {
                    Intent intent = new Intent(this, Emf_Scrolling_Actvity.class);
                    intent.putExtra("header","PROTECTION: ");
                    intent.putExtra("texts","Multiple-layer, aluminized suits with face masks and leaded-glass goggles provide skin protection against alpha and beta particles. The addition of breathing filters provide protection against ingesting airborne, gamma-ray-emitting radionuclides; inhaling alpha and beta particles emitted by radionuclides and the associated gamma rays may cause cancer. Contaminated air filters need to be frequently replaced.\n\nThere is no such portable protection against the gamma rays emitted from radio nuclides-contaminated surfaces and spilt liquids. \n\nAdvising people to stay indoors is of marginal value, because houses have air leakage of about 1 to 4 air changes per hour (ACH), depending on outdoor wind and temperature conditions; a minimum of 0.5 ACH is needed for health requirements.\n\n");
                    startActivity(intent);
                } else {
                    // As with the first button, show comes first and the listener is attached by
                    // the load call that follows.
                    mInterstitial.show();
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            mInterstitial.loadAd();
                            Intent intent = new Intent(Emf_Scrolling_class.this, Emf_Scrolling_Actvity.class);
                            // These extras match the direct path above, keeping both routes to the
                            // protection page identical.
                            intent.putExtra("header","PROTECTION: ");
                            intent.putExtra("texts","Multiple-layer, aluminized suits with face masks and leaded-glass goggles provide skin protection against alpha and beta particles. The addition of breathing filters provide protection against ingesting airborne, gamma-ray-emitting radionuclides; inhaling alpha and beta particles emitted by radionuclides and the associated gamma rays may cause cancer. Contaminated air filters need to be frequently replaced.\n\nThere is no such portable protection against the gamma rays emitted from radio nuclides-contaminated surfaces and spilt liquids. \n\nAdvising people to stay indoors is of marginal value, because houses have air leakage of about 1 to 4 air changes per hour (ACH), depending on outdoor wind and temperature conditions; a minimum of 0.5 ACH is needed for health requirements.\n\n");
                            startActivity(intent);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    // Attaches the dismissal listener for this button through a fresh load.
                    mInterstitial.loadAd(
                            mInterstitial.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                }
                break;
            case R.id.ins_btn3:
                // Same readiness check again, here for the third info text.
                if (mInterstitial.isAdInvalidated() || !mInterstitial.isAdLoaded()) {
                    Intent intent = new Intent(this, Emf_Scrolling_Actvity.class);
                    intent.putExtra("header","radiation bad for us?");
                    intent.putExtra("texts","Radiation damages the cells that make up the human body. Low levels of radiation are not dangerous, but medium levels can lead to sickness, headaches, vomiting and a fever. High levels can kill you by causing damage to your internal organs. It's difficult to treat high radiation exposure\n\n");
                    startActivity(intent);
                } else {
                    // Shown before its listener is attached below, in the same order as the other
                    // two buttons.
                    mInterstitial.show();
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            mInterstitial.loadAd();
                            Intent intent = new Intent(Emf_Scrolling_class.this, Emf_Scrolling_Actvity.class);
                            // Extras match the direct path so both routes show the same third
                            // page.
                            intent.putExtra("header","radiation bad for us?");
                            intent.putExtra("texts","Radiation damages the cells that make up the human body. Low levels of radiation are not dangerous, but medium levels can lead to sickness, headaches, vomiting and a fever. High levels can kill you by causing damage to your internal organs. It's difficult to treat high radiation exposure\n\n");
                            startActivity(intent);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    // Fresh load that carries this button's listener.
                    mInterstitial.loadAd(
                            mInterstitial.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                }

                // Ends the third case so no further cases run.
                break;
        }
    }
}
