/*
 * Robolectric tests of the Check button's speed test, run against local HTTP and FTP servers that
 * LocalServers starts and that MainActivity.URL is pointed at. The full run checks that the raw
 * drawable u is uploaded once and then deleted on the FTP server. It checks that the shown rates
 * equal what rate() computes from the byte counts and the activity's recorded start and end times,
 * and that one Mobile line is appended to the history file. Other tests cover no network, a failed
 * download or upload, and ping averaging by runSystemCommand.
 */
package com.fenbetro.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.apache.ftpserver.ftplet.FtpStatistics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    /** The rate of bytes moved in millis, in kilobits (or megabits) per second. */
    private static String rate(long bytes, long millis) {
        // bytes * 8 / 1024 is integer division, so whole kilobits are truncated first. For
        // example, 100000 bytes in 500 ms gives 800000 / 1024 = 781, and 781 / 0.5 = 1562 kbps.
        double kbps = (bytes * 8 / 1024) / (millis / 1000.0);
        // Values of 1024 kbps or more are shown in Mbps, so 1562 becomes 1.525... and formats as
        // "1.53 Mbps"; "##.##" also drops trailing zeros.
        return kbps < 1024 ? new DecimalFormat("##.##").format(kbps) + " Kbps" : new DecimalFormat("##.##").format(kbps / 1024) + " Mbps";
    }

    @Test
    public void checkDownloadsUploadsPingsAndSavesTheTest() throws Exception {
        MainActivity activity = StartApp.launch("us", "mobile");
        activity.URL = stubs.LocalServers.start();
        // The byte count of the opened resource is taken as the expected upload size.
        int uploadBytes = activity.getResources().openRawResource(R.drawable.u).available();
        try {
            activity.btnCheck.performClick();
            // The dialog is already showing right after the click, before the looper has run any
            // queued work.
            assertTrue(activity.mProgressDialog.isShowing());
            StartApp.settle(() -> !activity.mProgressDialog.isShowing());
            assertFalse(activity.mProgressDialog.isShowing());
            FtpStatistics ftp = stubs.LocalServers.ftpStatistics();
            assertEquals(1, ftp.getTotalUploadNumber());
            assertEquals(uploadBytes, ftp.getTotalUploadSize());
            // One delete and an empty home folder mean the uploaded file was removed again after
            // the upload.
            assertEquals(1, ftp.getTotalDeleteNumber());
            assertEquals(0, stubs.LocalServers.ftpHome.list().length);
        } finally {
            stubs.LocalServers.stop();
        }
        String download = activity.textDownloadRate.getText().toString();
        String upload = activity.textUploadRate.getText().toString();
        String ping = activity.textPingRate.getText().toString();
        // The rate must not start with "0 ", so a zero rate fails even though it matches the
        // pattern.
        assertTrue(download, download.matches("[\\d.]+ [KM]bps") && !download.startsWith("0 "));
        assertTrue(upload, upload.matches("[\\d.]+ [KM]bps") && !upload.startsWith("0 "));
        assertEquals(rate(Files.size(Paths.get("stubs/download.jpg")), activity.DownloadEndTime - activity.DownloadStartTime), download);
        assertEquals(rate(uploadBytes, activity.UploadEndTime - activity.UploadStartTime), upload);
        assertTrue(ping, ping.matches("\\d+ ms"));
        assertEquals(View.INVISIBLE, activity.textCaption.getVisibility());
        List<String> lines = Files.readAllLines(new File(activity.getFilesDir(), FileHelper.FILE_NAME).toPath());
        assertEquals(1, lines.size());
        // The line must start with the Mobile type and a date and time, and its rates and ping
        // must match the screen exactly.
        assertTrue(lines.get(0), lines.get(0).matches("Mobile;\\d\\d\\.\\w+\\.\\d{4} \\d\\d:\\d\\d \\w+;"
                + download + ";" + upload + ";" + ping));
    }

    @Test
    public void checkWhenNotConnectedShowsZeroAndSavesNothing() {
        MainActivity activity = StartApp.launch("us", "none");
        activity.btnCheck.performClick();
        // With no network, the download rate stays at 0.0 Kbps and no history file is ever
        // created.
        assertEquals("0.0 Kbps", activity.textDownloadRate.getText().toString());
        assertEquals("Not Connected!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getFilesDir(), FileHelper.FILE_NAME).exists());
    }

    @Test
    public void checkWhenDownloadOrUploadFailsClosesTheDialogAndSavesNothing() throws Exception {
        MainActivity activity = StartApp.launch("us", "wifi");
        String url = stubs.LocalServers.start();
        try {
            // The HTTP server has no context for this path, so the download fails.
            activity.URL = url.replace("5.jpg", "missing.jpg");
            activity.btnCheck.performClick();
            StartApp.settle(() -> !activity.mProgressDialog.isShowing());
            assertFalse(activity.mProgressDialog.isShowing());
            assertEquals("0.0 Kbps", activity.textDownloadRate.getText().toString());
            assertEquals("Unable to perform speed test", ShadowToast.getTextOfLatestToast());

            activity.URL = url;
            // Removing the FTP home folder makes the upload fail while the download still works,
            // which separates the two failure paths.
            assertTrue(stubs.LocalServers.ftpHome.delete());
            activity.btnCheck.performClick();
            StartApp.settle(() -> !activity.mProgressDialog.isShowing());
            assertFalse(activity.mProgressDialog.isShowing());
            assertTrue(activity.textDownloadRate.getText().toString().matches("[\\d.]+ [KM]bps"));
            assertEquals("0.0 Kbps", activity.textUploadRate.getText().toString());
            assertEquals("Unable to perform speed test", ShadowToast.getTextOfLatestToast());
        } finally {
            stubs.LocalServers.stop();
        }
        // Neither failed run may have appended a line to the history file.
        assertFalse(new File(activity.getFilesDir(), FileHelper.FILE_NAME).exists());
    }

    @Test
    public void runSystemCommandAveragesWholeAndFractionalReplyTimes() throws Exception {
        File script = File.createTempFile("ping", ".sh");
        // The script prints ping-style reply lines, so runSystemCommand's parsing can be checked
        // without a real ping.
        Files.write(script.toPath(), ("echo '64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=23.4 ms'\n"
                + "echo '64 bytes from 127.0.0.1: icmp_seq=2 ttl=64 time=100 ms'\n"
                + "echo '64 bytes from 127.0.0.1: icmp_seq=3 ttl=64 time=30.9 ms'\n"
                + "echo '64 bytes from 127.0.0.1: icmp_seq=4 ttl=64 time=7.01 ms'\n"
                + "echo 'rtt min/avg/max/mdev = 7.010/40.327/100.000/35.000 ms'\n").getBytes());
        // The four times sum to 161.31 ms, a mean of about 40.33, and the expected result is the
        // whole number "40 ms".
        assertEquals("40 ms", MainActivity.runSystemCommand("sh " + script));
    }
}
