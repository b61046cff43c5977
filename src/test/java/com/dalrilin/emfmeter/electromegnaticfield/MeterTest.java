/*
 * Checks the meter screen, fed through StartApp.read() after device() has set up the sensor and
 * beep. The tests cover the magnitude shown, a third of it shown small, the status line, the
 * dial's turn and the beep's on and off. They also check that readings count only while the meter
 * is resumed and that closing it releases the player.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

import static com.dalrilin.emfmeter.electromegnaticfield.StartApp.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {
    private ActivityController<Emf_Main_Activity> controller;
    private Emf_Main_Activity meter;

    @Before
    public void launch() {
        StartApp.device();
        controller = Robolectric.buildActivity(Emf_Main_Activity.class).setup();
        meter = controller.get();
    }

    private String text(int id) {
        return StartApp.text(meter, id);
    }

    @Test
    public void readingsShowValueSmallValueDialStatusAndBeep() throws Exception {
        assertEquals("AdView", StartApp.banner(meter));
        // sqrt(30² + 40²) = 50, and 50 / 3 is shown as 16.67.
        read(30, 40, 0);
        assertEquals("50", text(R.id.value));
        assertEquals("16.67", text(R.id.value_small));
        assertEquals("WEAK RADIATION DETECTED", text(R.id.banner_txt));
        // The dial turns from its start at 0° to the magnitude in degrees.
        assertArrayEquals(new float[] {0, 50}, StartApp.dial(meter), 0.001f);
        assertFalse(StartApp.beeping(meter));

        // sqrt(3600 + 6400 + 0.25) = 100.00125 shows as "100" and 33.33, and the dial turns on
        // from the previous 50°.
        read(60, 80, 0.5f);
        assertEquals("100", text(R.id.value));
        assertEquals("33.33", text(R.id.value_small));
        assertEquals("POTENTIAL RADIATION DETECTED", text(R.id.banner_txt));
        assertArrayEquals(new float[] {50, 100.00125f}, StartApp.dial(meter), 0.001f);
        assertTrue(StartApp.beeping(meter));
    }

    @Test
    public void statusLineTellsTheRangeAndKeepsItAbove60UpTo70() {
        float[][] cases = {{44.9f, 0}, {45, 1}, {60, 1}, {65, 1}, {70, 1}, {70.1f, 2}, {120, 2}, {120.1f, 3},
                {140, 3}, {140.1f, 4}, {65, 4}};
        String[] lines = {"NO NEED TO WORRY", "WEAK RADIATION DETECTED", "POTENTIAL RADIATION DETECTED",
                "HIGH POTENTIAL RADIATION DETECTED", "EXTREMELY HIGH RADIATIONS DETECTED"};
        for (float[] c : cases) {
            read(c[0], 0, 0);
            assertEquals("magnitude " + c[0], lines[(int) c[1]], text(R.id.banner_txt));
        }
    }

    @Test
    public void magnitudeBelowOneShowsSensorNotFound() {
        // sqrt(0.36 + 0.36 + 0.25) ≈ 0.985 is below 1, giving "0" and the not-found text.
        read(0.6f, 0.6f, 0.5f);
        assertEquals("0", text(R.id.value));
        assertEquals("Sensor Not Found!", text(R.id.value_small));
        // sqrt(0.36 + 0.64) = 1 exactly; 1/3 is formatted without a leading zero as ".33".
        read(0.6f, 0.8f, 0);
        assertEquals("1", text(R.id.value));
        assertEquals(".33", text(R.id.value_small));
    }

    @Test
    public void beepPlaysOnlyStrictlyBetween70And140() {
        // The bounds 70 and 140 themselves stay silent.
        read(70, 0, 0);
        read(140, 0, 0);
        assertFalse(StartApp.beeping(meter));
        read(70.1f, 0, 0);
        assertTrue(StartApp.beeping(meter));
        // Reaching 140 again stops the beep, and a later 100 starts it anew.
        read(140, 0, 0);
        assertFalse(StartApp.beeping(meter));
        read(100, 0, 0);
        assertTrue(StartApp.beeping(meter));
        read(60, 0, 0);
        assertFalse(StartApp.beeping(meter));
    }

    @Test
    public void readingsArriveOnlyWhileResumedAndClosingReleasesThePlayer() {
        controller.pause();
        read(30, 40, 0);
        // While paused the reading goes nowhere, and the value view keeps its empty start text.
        assertEquals("", text(R.id.value));
        controller.resume();
        read(30, 40, 0);
        assertEquals("50", text(R.id.value));
        read(100, 0, 0);
        // The player is kept before closing, as the meter drops its own reference when it releases
        // it.
        MediaPlayer player = meter.mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
