/*
 * Robolectric tests of MainActivity's first screen, each launched with a faked SIM country and
 * network kind. They check the title, today's date as dd.MM.yyyy, an IPv4-shaped IP line, the
 * country name and flag, the Unknown case with no flag for an unrecognized code, and the fallback
 * to the network country when no SIM country is set. They also check the toast text for each kind
 * of network.
 */
package com.fenbetro.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsDateIpCountryAndFlag() {
        // Upper case here, while the other tests pass "us", so both spellings are expected to give
        // United States.
        MainActivity activity = StartApp.launch("US", "wifi");
        assertEquals("Internet Speed Test", activity.getSupportActionBar().getTitle().toString());
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), activity.dateView.getText().toString());
        assertTrue(activity.IPView.getText().toString().matches("IP: \\d+\\.\\d+\\.\\d+\\.\\d+"));
        assertEquals("Country: United States", activity.CountryView.getText().toString());
        assertNotNull(activity.imageCountry.getDrawable());
    }

    @Test
    public void unknownCountryCodeShowsUnknownWithoutFlag() {
        MainActivity activity = StartApp.launch("zz", "wifi");
        assertEquals("Country: Unknown", activity.CountryView.getText().toString());
        assertNull(activity.imageCountry.getDrawable());
    }

    @Test
    public void withoutSimCodeTheNetworkCountryIsShown() {
        // Built by hand rather than through launch, so only the network country ISO is set and the
        // SIM country stays unset.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Set before setup(), so the value is already in place while the activity is created.
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        MainActivity activity = controller.setup().get();
        assertEquals("Country: Germany", activity.CountryView.getText().toString());
        assertNotNull(activity.imageCountry.getDrawable());
    }

    @Test
    public void toastTellsTheConnectionType() {
        String[][] cases = {{"mobile", "Connected With Mobile!"}, {"wifi", "Connected With Wifi!"},
                {"ethernet", "Connected With Fast!"}, {"none", "Not Connected!"}};
        for (String[] c : cases) {
            // Each case launches a new activity, and only the latest toast is compared.
            StartApp.launch("us", c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
