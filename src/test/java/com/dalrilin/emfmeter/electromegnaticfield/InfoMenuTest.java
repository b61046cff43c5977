/*
 * Checks the info menu and the page it opens. Each test gets a freshly set-up menu, because JUnit
 * makes a new instance per test and the fields build it. Taps are answered either at once or, once
 * the interstitial has loaded, after its dismissal. A page shows its intent's extras or its own
 * default texts. The launcher list and the up arrow are also checked.
 */
package com.dalrilin.emfmeter.electromegnaticfield;

import static com.dalrilin.emfmeter.electromegnaticfield.StartApp.banner;
import static com.dalrilin.emfmeter.electromegnaticfield.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.core.app.NavUtils;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoMenuTest {
    private final ActivityController<Emf_Scrolling_class> controller = Robolectric.buildActivity(Emf_Scrolling_class.class).setup();
    private final Emf_Scrolling_class menu = controller.get();

    private Emf_Scrolling_Actvity open(Intent intent) {
        // Every tap must start Emf_Scrolling_Actvity; the page is then built from that same
        // intent.
        assertEquals(Emf_Scrolling_Actvity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Emf_Scrolling_Actvity.class, intent).setup().get();
    }

    @Test
    public void eachButtonOpensThePageWithItsOwnHeaderAndText() {
        assertEquals("AdView", banner(menu));
        int[] buttons = {R.id.ins_btn1, R.id.ins_btn2, R.id.ins_btn3};
        String[] headers = {"Radiation Detector: ", "PROTECTION: ", "radiation bad for us?"};
        String[] texts = {"The Radiation measuring app", "Multiple-layer, aluminized suits", "Radiation damages the cells"};
        for (int i = 0; i < buttons.length; i++) {
            // No time has passed, so no interstitial has loaded and each tap must start its page
            // at once.
            menu.findViewById(buttons[i]).performClick();
            Emf_Scrolling_Actvity page = open(shadowOf(menu).getNextStartedActivity());
            assertEquals(headers[i], text(page, R.id.txt_header));
            assertTrue(text(page, R.id.txt_detail).startsWith(texts[i]));
        }
    }

    @Test
    public void loadedInterstitialIsShownAndThePageOpensOnceItIsDismissedUnlessTheMenuClosed() {
        ShadowActivity shadow = shadowOf(menu);
        // Two rounds show the menu loads a new ad after each dismissal, since show() leaves the ad
        // unloaded.
        for (int round = 0; round < 2; round++) {
            // Advancing LOAD_MILLIS runs the delayed load, so the next tap finds an ad.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
            menu.findViewById(R.id.ins_btn3).performClick();
            // The ad is showing, so nothing has started yet; the page follows only once the posted
            // dismissal runs.
            assertNull(shadow.getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("radiation bad for us?", text(open(shadow.getNextStartedActivity()), R.id.txt_header));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
        menu.findViewById(R.id.ins_btn1).performClick();
        // The menu is destroyed before the posted dismissal can run, and afterwards no page may
        // start.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void pageShowsItsExtrasOrKeepsItsOwnTexts() {
        // "header" and "texts" are the extra keys the page reads.
        Intent intent = new Intent(menu, Emf_Scrolling_Actvity.class)
                .putExtra("header", "H").putExtra("texts", "T");
        Emf_Scrolling_Actvity page = open(intent);
        assertEquals("H", text(page, R.id.txt_header));
        assertEquals("T", text(page, R.id.txt_detail));
        assertEquals("AdView", banner(page));

        // Without extras the page keeps the texts from its own layout.
        page = open(new Intent(menu, Emf_Scrolling_Actvity.class));
        assertEquals("Radiation", text(page, R.id.txt_header));
        assertEquals("Pick a topic in the info menu.", text(page, R.id.txt_detail));
    }

    @Test
    public void launcherHasTheMeterAndTheMenu() {
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : StartApp.launcherEntries()) {
            entries.add(entry.activityInfo.name);
        }
        // Order follows the manifest: the meter first, then the menu.
        assertEquals(Arrays.asList(Emf_Main_Activity.class.getName(), Emf_Scrolling_class.class.getName()), entries);
    }

    @Test
    public void upArrowLeadsToTheMeter() {
        assertTrue((menu.getSupportActionBar().getDisplayOptions()
                & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Emf_Main_Activity.class.getName(),
                NavUtils.getParentActivityIntent(menu).getComponent().getClassName());
    }
}
