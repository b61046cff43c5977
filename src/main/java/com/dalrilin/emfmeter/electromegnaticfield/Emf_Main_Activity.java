/*
 * Turns magnetic field sensor readings into a meter screen: each event's x, y and z values give a
 * magnitude that drives a whole-number readout, a smaller scaled decimal readout, a rotating dial,
 * a beep and a banner message chosen by range. The sensor listener is registered in onResume and
 * removed in onPause, so readings arrive only while the screen is in the foreground. The beep
 * player is made in onCreate, released whenever the magnitude leaves the beep range, recreated on
 * the next entry, and released in onDestroy. A banner ad is loaded under the meter.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Emf_Main_Activity extends AppCompatActivity implements SensorEventListener {
    private AdView adView;

    MediaPlayer mediaPlayer;
    private SensorManager sensorManager;
    /**
     * Angle the dial was last rotated to; each new animation starts here so the dial moves on from
     * where it stopped.
     */
    private float currentDegree = 0f;
    private TextView value;
    private TextView valuesmall;
    private TextView bannertxt;
    ImageView dial;
    /**
     * Raw resource used to build the beep player, both in onCreate and again whenever the player
     * was released.
     */
    int beep[] = {R.raw.beep};
    /**
     * Static, so it stays null until an onCreate has run; onSensorChanged relies on that order.
     */
    public static DecimalFormat DECIMAL_FORMATTER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dial = findViewById(R.id.imageView);

        value = findViewById(R.id.value);
        Typeface font = Typeface.createFromAsset(getAssets(), "dottext.ttf");
        value.setTypeface(font);
        valuesmall = findViewById(R.id.value_small);
        bannertxt = findViewById(R.id.banner_txt);
        mediaPlayer = MediaPlayer.create(this, beep[0]);

        // US symbols with a fixed '.' keep the decimal readout independent of the device locale;
        // with "#.00" a value of 0.5 prints as ".50", with no leading zero.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        DECIMAL_FORMATTER = new DecimalFormat("#.00", decimalFormatSymbols);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The ad SDK is initialized before the banner view is created and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(Emf_Main_Activity.this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Listening starts only while the activity is resumed.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops sensor events and dial updates while the screen is not visible.
        sensorManager.unregisterListener(this);

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // The player may already be null, because onSensorChanged releases it whenever the
        // magnitude leaves the beep range.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only magnetic field events are handled; their first three values are the x, y and z
        // components.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            //Calculate Magnitude
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // Vector length of the field; for example x=30, y=40, z=0 gives 50.
            double magnitude = Math.sqrt((x * x) + (y * y) + (z * z));
            // The cast truncates toward zero, so any magnitude below 1 becomes 0.
            int wholeMagnitude = (int) magnitude;
            String mag = String.valueOf(wholeMagnitude);
            valuesmall.setText(DECIMAL_FORMATTER.format(magnitude / 2.00));
            // A whole magnitude of 0 is shown as a missing sensor; otherwise the small readout
            // shows magnitude / 3, so 50 shows as "16.67" and 1.5 shows as ".50".
            if (wholeMagnitude == 0) {
                valuesmall.setText("Sensor Not Found!");
                valuesmall.setTextColor(Color.WHITE);
                valuesmall.setTextSize(15);
            } else {
                valuesmall.setText(DECIMAL_FORMATTER.format(magnitude / 3.00));
                valuesmall.setTextSize(25);
            }
            if (mag != null) {
                value.setTextColor(Color.WHITE);
                value.setTextSize(40);
                value.setText(mag);
            }
            // The dial angle in degrees equals the magnitude itself, so 50 turns the dial to 50
            // degrees.
            float newDegree = (float) magnitude;
            RotateAnimation rotate = new RotateAnimation(currentDegree, newDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(210);
            // Fill-after keeps the dial at the end angle once the 210 ms animation finishes.
            rotate.setFillAfter(true);
            dial.startAnimation(rotate);
            currentDegree = newDegree;
            // Beeping starts only strictly between 70 and 140; start is called on every event
            // inside that range.
            if (magnitude > 70.00 && magnitude < 140.00) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, beep[0]);
                }
                mediaPlayer.start();
            }
            // At or below 60, or at or above 140, the player is stopped and released; between 60
            // and 70 it is left as it is.
            if (magnitude <= 60.00 || magnitude >= 140.00) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // A stopped player cannot start again, so the next beep creates a new one.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // For the example magnitude of 50 this shows the weak message; values above 60 and up
            // to 70 match no branch, so the banner keeps its previous text.
            if (magnitude < 45.00) {
                bannertxt.setText("NO NEED TO WORRY");
            } else if (magnitude >= 45.00 && magnitude <= 60.00) {
                bannertxt.setText("WEAK RADIATION DETECTED");
            } else if (magnitude > 70.00 && magnitude <= 120.00) {
                bannertxt.setText("POTENTIAL RADIATION DETECTED");
            } else if (magnitude > 120.00 && magnitude <= 140.00) {
                bannertxt.setText("HIGH POTENTIAL RADIATION DETECTED");
            } else if (magnitude > 140.00) {
                bannertxt.setText("EXTREMELY HIGH RADIATIONS DETECTED");
            }

        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
