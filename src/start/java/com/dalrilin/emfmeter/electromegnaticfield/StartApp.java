/*
 * Drives the app's launcher screens in Robolectric and prints what they show. device() must run
 * before any activity is built, so the magnetic sensor and the beep's media info are in place.
 * start() then builds every launcher entry and sends the meter to meter() and every other screen
 * to menu(). meter() feeds readings through read() and prints text views, dial angles and beep
 * state. menu() taps buttons and opens the pages they start. Between steps the main looper is
 * advanced so posted work runs. The static helpers are shared with MeterTest and InfoMenuTest.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as the launcher would, in Robolectric (the Android host here), and prints what
 * each screen shows:
 * mvn -q test -Dtest=StartApp -Dreadings="30,40,0 60,80,0" -Dtaps=ins_btn1,ins_btn2
 * Readings are x,y,z in µT; the first tap comes at once, each later one after the page was read.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** How often the sensor reports at SENSOR_DELAY_NORMAL. */
    static final Duration READING_INTERVAL = Duration.ofMillis(200);

    /** The device's part: a magnetic sensor, and the beep made known to the media player. */
    public static void device() {
        Application app = RuntimeEnvironment.getApplication();
        // Without an added sensor, getDefaultSensor(TYPE_MAGNETIC_FIELD) gives null in
        // Robolectric, and read() would build events for no sensor.
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for; this one gives the beep
        // a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Hands one reading to the sensor's listeners, as the device's magnetic sensor would. */
    public static void read(float x, float y, float z) {
        SensorManager sensorManager = sensorManager();
        // Listeners are called directly, so the views already show the reading when this returns;
        // a listener that is not registered, such as a paused meter's, gets nothing.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[] {x, y, z})
                .setTimestamp(System.nanoTime())
                .build());
    }

    /** The dial's last turn: the angle it started from and the angle it ends at. */
    public static float[] dial(Emf_Main_Activity meter) throws ReflectiveOperationException {
        // The cast yields null before any reading has turned the dial, and degrees() then fails on
        // getFloat(null).
        RotateAnimation turn = (RotateAnimation) meter.dial.getAnimation();
        return new float[] {degrees(turn, "mFromDegrees"), degrees(turn, "mToDegrees")};
    }

    /** Whether the beep plays; the meter lets its player go when the field leaves the range. */
    static boolean beeping(Emf_Main_Activity meter) {
        return meter.mediaPlayer != null && meter.mediaPlayer.isPlaying();
    }

    private static float degrees(RotateAnimation turn, String name) throws ReflectiveOperationException {
        // RotateAnimation keeps the angles only in private fields, hence reflection; a missing
        // field name throws NoSuchFieldException.
        Field field = RotateAnimation.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(turn);
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    @Test
    public void start() throws ReflectiveOperationException {
        device();
        for (ResolveInfo entry : launcherEntries()) {
            // asSubclass throws ClassCastException if a launcher entry is not an Activity.
            Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // The launcher intent is aimed at this entry's class, so the activity starts with the
            // same intent a tap on its icon would give.
            Activity activity = Robolectric.buildActivity(screen, launcher().setClassName(
                    RuntimeEnvironment.getApplication(), entry.activityInfo.name)).setup().get();
            System.out.println("== " + screen.getSimpleName() + " (banner: " + banner(activity) + ")");
            // Every entry other than the meter is taken to be the info menu, and menu() casts it
            // to AppCompatActivity.
            if (activity instanceof Emf_Main_Activity) {
                meter((Emf_Main_Activity) activity);
            } else {
                menu(activity);
            }
        }
    }

    private void meter(Emf_Main_Activity meter) throws ReflectiveOperationException {
        // Readings are separated by whitespace and each is "x,y,z"; a reading with fewer than
        // three parts throws ArrayIndexOutOfBoundsException. The default "30,40,0" has magnitude
        // 50.
        for (String reading : System.getProperty("readings", "30,40,0 36,48,0 60,80,0 90,120,0 0.3,0.4,0").split("\\s+")) {
            String[] xyz = reading.split(",");
            read(Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2]));
            float[] dial = dial(meter);
            System.out.printf("reading %s µT: value %s | small %s | status %s | dial %.1f° -> %.1f° | beep %s%n",
                    reading, text(meter, R.id.value), text(meter, R.id.value_small), text(meter, R.id.banner_txt),
                    dial[0], dial[1], beeping(meter) ? "playing" : "silent");
            // Advancing the clock one sensor interval runs what the meter posted, such as the dial
            // animation, before the next reading.
            shadowOf(Looper.getMainLooper()).idleFor(READING_INTERVAL);
        }
    }

    private void menu(Activity menu) {
        // getSupportActionBar() gives null on a screen without an action bar, and this line then
        // throws.
        boolean up = (((AppCompatActivity) menu).getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        System.out.println("up arrow: " + up + ", leads to " + NavUtils.getParentActivityName(menu));
        for (String tap : System.getProperty("taps", "ins_btn1,ins_btn2").split(",")) {
            // getIdentifier gives 0 for an unknown name; findViewById then finds nothing and
            // performClick throws NullPointerException.
            menu.findViewById(menu.getResources().getIdentifier(tap, "id", menu.getPackageName())).performClick();
            Intent page = shadowOf(menu).getNextStartedActivity();
            String path = "page opened at once";
            // No page yet means the click showed an interstitial, and the page only starts after
            // the dismissal the ad posts to the main looper; idle() runs that post.
            if (page == null) {
                shadowOf(Looper.getMainLooper()).idle();
                page = shadowOf(menu).getNextStartedActivity();
                path = "interstitial shown and dismissed, then page opened";
            }
            Activity shown = Robolectric.buildActivity(Emf_Scrolling_Actvity.class, page).setup().get();
            System.out.println("tap " + tap + ": " + path + " (banner: " + banner(shown) + ")");
            System.out.println("  header: " + text(shown, R.id.txt_header));
            // Later lines of the detail text are indented to sit under the first.
            System.out.println("  text: " + text(shown, R.id.txt_detail).replace("\n", "\n        "));
            // The user reads the page and comes back; meanwhile the next interstitial loads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** The manifest's entries that answer the launcher's intent. */
    static List<ResolveInfo> launcherEntries() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the query to this app's own manifest entries; flags 0 asks for no extra
        // match options.
        return app.getPackageManager().queryIntentActivities(launcher().setPackage(app.getPackageName()), 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String banner(Activity activity) {
        // Reports the class of the container's first child, "AdView" when the banner was added.
        return ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0).getClass().getSimpleName();
    }
}
