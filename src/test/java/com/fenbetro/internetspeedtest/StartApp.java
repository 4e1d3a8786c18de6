/*
 * Shared helpers for the other Robolectric tests, plus a start test that can be run on its own to
 * print what the app shows. launch fakes the SIM country and the active network on the
 * system-service shadows before setup creates MainActivity. settle pumps the main looper until a
 * condition holds. openHistory clicks History, takes the Intent that MainActivity started, and
 * builds Main2Activity from it. start reads sim, network and taps from system properties and
 * prints the main screen; on request it also runs a check against LocalServers, printing the FTP
 * counts and the history file, and prints the history table.
 */
package com.fenbetro.internetspeedtest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.apache.ftpserver.ftplet.FtpStatistics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric and prints what it shows:
 * mvn -q test -Dtest=StartApp [-Dsim=us] [-Dnetwork=wifi|mobile|ethernet|none] [-Dtaps=check,history]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches MainActivity on a device with this SIM country code and active network. */
    static MainActivity launch(String sim, String network) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // get() gives the activity before setup() runs its lifecycle, so its system services can
        // be shadowed first.
        MainActivity activity = controller.get();
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(sim);
        // "none" leaves no active network; "mobile" and "wifi" map to their types, and any other
        // name, such as "ethernet" or a typo, becomes an Ethernet link.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                network.equals("none") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        network.equals("mobile") ? ConnectivityManager.TYPE_MOBILE : network.equals("wifi")
                                ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // After 30 s the loop stops without failing, so callers must assert the condition
        // themselves afterwards.
        long end = System.currentTimeMillis() + 30000;
        // Idles once before the first check, so work that is already queued runs even when the
        // condition holds from the start.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives background threads time to post their results before the next idle.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Main2Activity openHistory(MainActivity main) throws InterruptedException {
        main.btnHistory.performClick();
        // Under Robolectric the click only records the Intent, so the history activity is built
        // here from that Intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        Main2Activity history = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        // Returns only once the activity's progress indicator has stopped showing, or after
        // settle's 30 s limit.
        settle(() -> !history.mProgressBar.isShowing());
        return history;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launch(System.getProperty("sim", "us"), System.getProperty("network", "wifi"));
        System.out.println("Title:    " + main.getSupportActionBar().getTitle());
        System.out.println("Date:     " + text(main.dateView));
        System.out.println(text(main.IPView));
        System.out.println(text(main.CountryView) + (main.imageCountry.getDrawable() != null ? " (flag shown)" : " (no flag)"));
        System.out.println("Toast:    " + ShadowToast.getTextOfLatestToast());
        // An empty property splits to a single empty string, which matches neither "check" nor
        // "history".
        List<String> taps = Arrays.asList(System.getProperty("taps", "").split(","));
        if (taps.contains("check")) {
            main.URL = stubs.LocalServers.start();
            main.btnCheck.performClick();
            // Also stops when no progress dialog was ever created.
            settle(() -> main.mProgressDialog == null || !main.mProgressDialog.isShowing());
            FtpStatistics ftp = stubs.LocalServers.ftpStatistics();
            System.out.println("FTP: " + ftp.getTotalUploadNumber() + " upload(s), " + ftp.getTotalUploadSize() + " bytes, "
                    + ftp.getTotalDeleteNumber() + " delete(s); left in its home: " + Arrays.toString(stubs.LocalServers.ftpHome.list()));
            stubs.LocalServers.stop();
        }
        System.out.println("Download: " + text(main.textDownloadRate));
        System.out.println("Upload:   " + text(main.textUploadRate));
        System.out.println("Ping:     " + text(main.textPingRate));
        if (taps.contains("check"))
            System.out.print("History file: " + new String(Files.readAllBytes(new File(main.getFilesDir(), FileHelper.FILE_NAME).toPath())));
        if (taps.contains("history")) {
            Main2Activity history = openHistory(main);
            System.out.println("History screen: " + history.getSupportActionBar().getTitle());
            TableLayout table = history.findViewById(R.id.tableHistory);
            // Visits the header at index 0 and then every data row at 1, 3, 5 and so on, skipping
            // the one-child row after each data row.
            for (int i = 0; i < table.getChildCount(); i += i == 0 ? 1 : 2) {
                TableRow row = (TableRow) table.getChildAt(i);
                StringBuilder line = new StringBuilder();
                for (int j = 0; j < row.getChildCount(); j++)
                    line.append(String.format("%-26s", text((TextView) row.getChildAt(j))));
                System.out.println("  " + line.toString().trim());
            }
        }
    }
}
