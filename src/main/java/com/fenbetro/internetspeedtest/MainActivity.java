/*
 * Runs a three-stage internet speed test from one screen: it times the download of a remote image,
 * the FTP upload of a bundled image and a four-packet ping, then shows each result and appends a
 * semicolon-separated record to a history file. The check button starts DownloadImage, and each
 * task's onPostExecute starts the next stage on the UI thread. The stages therefore run strictly
 * in order and stop at the first failure, which dismisses the shared progress dialog and shows
 * "0.0 Kbps". Start times are stored in fields before a stage begins and are read back when it
 * ends. The mFTPClient field is created by ftpConnect, used by ftpUpload and closed by ftpDelete.
 * On creation the screen also shows the date, the device's IPv4 address and its country, and the
 * history button opens the history screen, after an interstitial ad when one is loaded.
 */
package com.fenbetro.internetspeedtest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import static android.content.ContentValues.TAG;

public class MainActivity extends AppCompatActivity{

    /**
     * Remote image fetched by the download stage; its byte count and the elapsed time give the
     * download rate. The same value is passed on to the later tasks, which ignore it.
     */
    String URL="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/5.jpg?alt=media&token=YOUR_TOKEN";
    /**
     * Set in the check button's handler just before DownloadImage is started, and read in its
     * onPostExecute.
     */
    long DownloadStartTime;
    long DownloadEndTime;
    /**
     * Set when the download stage finishes, so the upload time covers FTP connect, login, storing
     * the file and decoding the local resource.
     */
    long UploadStartTime;
    long UploadEndTime;
    TextView dateView;
    TextView IPView;
    TextView CountryView;
    /**
     * Shared by both rate calculations; after a full run it holds the upload duration.
     */
    private long takenTime;
    ImageView imageCountry;
    ImageButton btnCheck;
    ProgressDialog mProgressDialog;
    TextView textDownloadRate,textCaption;
    TextView textUploadRate;
    TextView textPingRate;
    ConnectionDetector cd;
     helper hp=new helper();
     /**
      * Maps lowercase two-letter country codes to display names; filled by initialize, which must
      * run before setIPAndLocation looks codes up in it.
      */
     HashMap<String,String> CountryList;
     ProgressDialog dialog;
     /**
      * Replaced by each ftpConnect call; the upload and delete that follow both act on this same
      * connection.
      */
     FTPClient mFTPClient;
    TextView tvFileName;
    private String SERVER_URL="http://server.example/app/InSpeed/UploadToServer.php";
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    ImageButton btnHistory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on, so the display stays awake while the multi-stage test is running.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        String title = getString(R.string.app_name);
        SpannableString s = new SpannableString(title);
        // The span covers the whole title, so the entire action bar title is drawn in colorText.
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.colorText)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // Opening history from onAdClosed means that, when the ad is shown, navigation waits until
        // the user dismisses it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goToHistory();
            }
        });

        // Must come first, because setDate and setIPAndLocation write into the views and the
        // country map that initialize looks up.
        initialize();
        setDate(dateView);
        setIPAndLocation();
       cd=new ConnectionDetector(this);
       // The branches are tested in order, mobile then Wifi then "fast", so only the first type
       // that matches produces a toast.
       if(cd.isConnected())
       {
           if(cd.isConnectedMobile(this))
           {
               Toast.makeText(this,"Connected With Mobile!",Toast.LENGTH_SHORT).show();
           }
           else if (cd.isConnectedWifi(this))
           {
               Toast.makeText(this,"Connected With Wifi!",Toast.LENGTH_SHORT).show();
           }else if (cd.isConnectedFast(this))
           {
               Toast.makeText(this,"Connected With Fast!",Toast.LENGTH_SHORT).show();
           }
       }else
       {
           Toast.makeText(this,"Not Connected!",Toast.LENGTH_SHORT).show();
       }


        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if(cd.isConnected())
                    {
                        // Refreshes IP and country on each run, since the network may have changed
                        // since the screen was created.
                        setIPAndLocation();
                        // Taken before execute, so the measured download time also includes the
                        // time the task waits to be scheduled.
                        DownloadStartTime=System.currentTimeMillis();
                        Log.d(TAG, "doInBackground: StartTime"+DownloadStartTime);
                        new DownloadImage().execute(URL);
                    }
                    else
                    {
                        // Without a connection no task is started, and only the download field is
                        // reset.
                        textDownloadRate.setText("0.0 Kbps");
                        Toast.makeText(MainActivity.this,"Not Connected!",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex)
                {
                    Toast.makeText(MainActivity.this,"Unable to perform speed test",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSecondActivity();
            }
        });


    }

    public void initialize()
    {
        CountryList=hp.getCountryMap();
        dateView=findViewById(R.id.textDate);
        IPView=findViewById(R.id.textIP);
        CountryView=findViewById(R.id.textCountry);
        textDownloadRate=findViewById(R.id.textDownloadRate);
        textUploadRate=findViewById(R.id.textUploadRate);
        textPingRate=findViewById(R.id.textPingRate);
        textCaption=findViewById(R.id.textCaption);
        imageCountry=findViewById(R.id.imageCountry) ;
        btnCheck=findViewById(R.id.btnCheck);
        btnHistory=findViewById(R.id.btnHistory);

    }

    /**
     * First stage: it shows the progress dialog, downloads the whole image and reports the rate,
     * then starts UploadImage on success.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        /**
         * Number of bytes actually received, which is used instead of any size the server reports.
         */
        long imageSize;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Create a new progress dialog
            mProgressDialog = new ProgressDialog(MainActivity.this);
            mProgressDialog.setTitle("Internet Speed Test In Progress");
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            // Lets touches outside the dialog reach the activity window behind it.
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            //Show progress dialog
            mProgressDialog.show();

        }

        @Override
        protected Bitmap doInBackground(String... URL) {

            String imageURL = URL[0];

            Bitmap bitmap = null;
            try {
                // Download Image from URL
                java.net.URL imageurl = new java.net.URL(imageURL);
                InputStream input = imageurl.openStream();
                ByteArrayOutputStream downloaded = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until end of stream, so the whole body is held in memory
                // before it is decoded.
                for (int read; (read = input.read(buffer)) != -1; )
                    downloaded.write(buffer, 0, read);
                input.close();
                // Decoding afterwards confirms that a real image arrived; a body that does not
                // decode leaves bitmap null, and the stage counts as failed.
                imageSize = downloaded.size();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeByteArray(downloaded.toByteArray(), 0, downloaded.size());
            } catch (Exception e) {
              e.printStackTrace();
            }
            // Null on any exception or on data that cannot be decoded, which routes onPostExecute
            // to its failure branch.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result)
        {
            if(result!=null) {
                // The end time is read on the UI thread after decoding, so the duration includes
                // decode time and the return to the main thread.
                DownloadEndTime=System.currentTimeMillis();
                Log.d(TAG, "doInBackground: EndTIme"+DownloadEndTime);
                // Converts bytes to kilobits with integer division. For example, 512000 bytes
                // gives 4096000 bits, then 4000 kbit; over 2000 ms that is 4000 / 2.0 = 2000 kbps,
                // which is shown as 2000/1024 ≈ 1.95 Mbps.
                long data=imageSize * 8 / 1024;
                takenTime = DownloadEndTime - DownloadStartTime;
                double time = takenTime;
                double kbps = data / (time/1000 );
                textCaption.setVisibility(View.INVISIBLE);
                // Below 1024 kbps the value is shown in Kbps, otherwise in Mbps. The "##.##"
                // pattern keeps at most two decimals but still prints every integer digit.
                if(kbps < 1024)
                {
                    textDownloadRate.setText(new DecimalFormat("##.##").format(kbps)+" Kbps");
                }else
                {
                    textDownloadRate.setText(new DecimalFormat("##.##").format(kbps/1024)+" Mbps");
                }
                UploadStartTime=System.currentTimeMillis();
                Log.d(TAG, "doInBackground: StartTime"+UploadStartTime);
                new UploadImage().execute(URL);
            }else
            {
                // Ends the chain here: the dialog is closed and neither upload nor ping runs.
                mProgressDialog.dismiss();
                textDownloadRate.setText("0.0 Kbps");
                Toast.makeText(MainActivity.this,"Unable to perform speed test",Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Second stage: it uploads the bundled image resource over FTP under a timestamped name and
     * times the operation; on success it starts PingRequest.
     */
    private class UploadImage extends AsyncTask<String, Void, Bitmap> {



        public   String filename = "";
        long imageSize;




        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(String... URL) {

            String timeStamp = String.valueOf(System.currentTimeMillis());

            // Opens and logs into a new FTP connection stored in mFTPClient; the returned flag
            // records whether login succeeded.
            boolean uploaded = ftpConnect("ftp.speedtest.example", "speedtest.user@mail.example", "YOUR_FTP_PASSWORD", FTP.DEFAULT_PORT);

             // The name is a millisecond timestamp, so runs that start in different milliseconds
             // store different files.
             filename = timeStamp+".jpg";

                    // The &= operator does not short-circuit, so ftpUpload is still called after a
                    // failed login. Its exceptions are caught there and turn into false.
                    uploaded &= ftpUpload(filename);

                     Bitmap bitmap = null;
            try {
                // Decode the uploaded image from resources
                InputStream image = getResources().openRawResource(R.drawable.u);
                // available() on the freshly opened raw resource stream is used as the upload size
                // in bytes.
                imageSize = image.available();
                bitmap = BitmapFactory.decodeStream(image);
                image.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The bitmap only carries success: it is returned just when both login and
                    // store succeeded, and null selects the failure branch in onPostExecute.
                    return uploaded ? bitmap : null;
        }

        @Override
        protected void onPostExecute(Bitmap result)
        {
            // Network calls may not run on the UI thread; the serial executor deletes before the ping starts.
            AsyncTask.execute(() -> ftpDelete(filename));
            // The delete is queued before this check, so the stored file is removed and the
            // connection is closed on failure as well.
            if(result!=null) {
                UploadEndTime=System.currentTimeMillis();
                Log.d(TAG, "doInBackground: EndTIme"+UploadEndTime);
                // Same arithmetic as the download stage: for example, 100000 bytes gives 781 kbit,
                // and over 500 ms that is 1562 kbps, shown as about 1.53 Mbps.
                long data=imageSize * 8 / 1024;
                takenTime = UploadEndTime - UploadStartTime;
                double time = takenTime;
                double kbps = data / (time / 1000);
                if(kbps < 1024)
                {
                    textUploadRate.setText(new DecimalFormat("##.##").format(kbps)+" Kbps");
                }else
                {
                    textUploadRate.setText(new DecimalFormat("##.##").format(kbps/1024)+" Mbps");
                }
                // Passes the outer URL field, which PingRequest ignores; it always pings a fixed
                // host.
                new PingRequest().execute(URL);
            }else
            {
                mProgressDialog.dismiss();
                textUploadRate.setText("0.0 Kbps");
                Toast.makeText(MainActivity.this,"Unable to perform speed test",Toast.LENGTH_SHORT).show();
            }

          }

    }


    public void setIPAndLocation()
    {
        String ipAddress="0.0.0.0";
        // to get IP

        try {

            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            interfaces:
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // Matches a dotted quad with each octet in 0–255, which keeps IPv4
                        // addresses and skips the usual IPv6 text forms.
                        final String regex = "(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";

                        final Pattern pattern=Pattern.compile(regex);

                        String dataString = inetAddress.getHostAddress();
                        final Matcher matcher = pattern.matcher(dataString);
                        // find() looks for the pattern anywhere in the address text; it does not
                        // require the whole string to match.
                        if(matcher.find())
                        {
                            ipAddress=dataString;
                            // The labelled break leaves both loops at the first match, so the
                            // interface enumeration order decides which address is shown.
                            break interfaces;
                        }

                    }
                }}
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        IPView.setText("IP: " + ipAddress);
        //to get Current Country
        String currentLocale=getApplicationContext().getResources().getConfiguration().locale.getDisplayCountry();
        // Current Country local
        String countryName="";
        TelephonyManager tm=null;
        // Any exception in this block, such as a missing telephony service, is swallowed, which
        // leaves the country view and flag unchanged.
        try {

            tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            String simCountry = tm.getSimCountryIso();
                // Only a two-letter code is used. It is lowercased with Locale.US so that it
                // matches the map keys and the drawable names.
                if (simCountry != null && simCountry.length() == 2) { //SIM country code is available
                    countryName= CountryList.get(simCountry.toLowerCase(Locale.US));
                    if(countryName!=null)
                    {
                        // The flag drawable is looked up by name, using the lowercase country
                        // code, for example "de" for Germany.
                        int flagid = getResources().
                                getIdentifier(simCountry.toLowerCase(Locale.US), "drawable", getPackageName());

                        Bitmap icon = BitmapFactory.decodeResource(getResources(),flagid);
                        imageCountry.setImageBitmap(icon);
                        CountryView.setText("Country: " + countryName);
                    }else
                    {
                        CountryView.setText("Country: " + "Unknown");
                    }

                }else
                {
                    // The network country is tried only when the SIM code is unusable and the
                    // phone is not CDMA; otherwise the country view keeps its previous text.
                    if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                        String networkCountry = tm.getNetworkCountryIso();
                        if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                            countryName= CountryList.get(networkCountry.toLowerCase(Locale.US));
                            if(countryName!=null)
                            {
                                int flagid = getResources().
                                        getIdentifier(networkCountry.toLowerCase(Locale.US), "drawable", getPackageName());

                                Bitmap icon = BitmapFactory.decodeResource(getResources(),flagid);
                                imageCountry.setImageBitmap(icon);
                                CountryView.setText("Country: " + countryName);
                            }else
                            {
                                CountryView.setText("Country: " + "Unknown");
                            }
                        }
                    }
                }
        }catch (Exception ex){}

    }



    /**
     * Runs a shell command and averages the integer part of each "time=N ms" in its output over a
     * fixed 4 replies. It returns an empty string if the command fails.
     */
    public static String runSystemCommand(String command) {
        long totalTime=0;
        String returnStr="";
        Pattern p = Pattern.compile("time=(\\d+).* ms");
        Matcher m;
        try {
            Process p1 = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(p1.getInputStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                m = p.matcher(inputLine);
                if (m.find())
                    totalTime+=Long.parseLong(m.group(1));
            }
            in.close();
            p1.destroy();
            // totalTime/4 is long division. Replies of 20.1, 21.4, 22.9 and 23.0 ms capture 20,
            // 21, 22 and 23, giving 86/4 = 21 → "21 ms".
            returnStr=new DecimalFormat("##.##").format(totalTime/4)+" ms";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * Writes today's date as day.month.year in the default locale into the given view.
     */
    public void setDate(TextView _tex)
    {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        String strDate = dateFormat.format(date);
        _tex.setText(strDate);
    }


    /**
     * Final stage: it pings a fixed host four times, shows the average round trip, closes the
     * progress dialog and appends a history record.
     */
    private class PingRequest extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... adress) {
            long totalTime=0;
            String returnStr="";
            // "-c 4" sends four echo requests, which matches the divisor of 4 used below.
            String command="ping -c 4 "+"google.com";
            // Captures only the digits before any decimal point, so "time=23.4 ms" adds 23.
            Pattern p = Pattern.compile("time=(\\d+).* ms");
            Matcher m;
            try {
                Process p1 = Runtime.getRuntime().exec(command);
                BufferedReader in = new BufferedReader(new InputStreamReader(p1.getInputStream()));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    m = p.matcher(inputLine);
                    if (m.find())
                        totalTime+=Long.parseLong(m.group(1));
                }
                in.close();
                p1.destroy();
                // If fewer than four replies arrive, the sum is still divided by 4; for example,
                // two replies of 30 ms give 60/4 = 15 ms.
                returnStr=new DecimalFormat("##.##").format(totalTime/4)+" ms";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnStr;
        }

        @Override
        protected void onPostExecute(String pingValue) {
            // returnStr starts as an empty string, so a failed ping shows and records "" and still
            // reaches this branch.
            if(pingValue!=null)
            {
                textPingRate.setText(pingValue);
                mProgressDialog.dismiss();
                cd=new ConnectionDetector(MainActivity.this);
                String connectionStr="";

                // A connected network that matches none of the three types gives an empty prefix,
                // so that record begins with the date.
                if(cd.isConnected())
                {
                    if(cd.isConnectedMobile(MainActivity.this))
                    {
                        connectionStr="Mobile;";
                    }
                    else if (cd.isConnectedWifi(MainActivity.this))
                    {
                        connectionStr="Wifi;";
                    }else if (cd.isConnectedFast(MainActivity.this))
                    {
                        connectionStr="Fast;";

                    }
                    else {
                        connectionStr="";
                    }
                }else
                {

                    connectionStr="NIL;";
                }

               // Line to write to the history file

                Date date = Calendar.getInstance().getTime();
                // Records are laid out as type;date time;download;upload;ping, for example
                // "Wifi;<dd.MMM.yyyy hh:mm AM>;1.95 Mbps;1.53 Mbps;21 ms".
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MMM.yyyy hh:mm aaa");
                String strDate = dateFormat.format(date);
                connectionStr +=strDate+";";

                // The rates are read back from the text views, so each record stores the same
                // formatted strings the user sees, units included.
                connectionStr +=textDownloadRate.getText()+";";
                connectionStr +=textUploadRate.getText()+";";
                connectionStr +=textPingRate.getText();


                FileHelper.writeToFile(connectionStr,getApplicationContext());


            }
        }
    }



    /**
     * Creates a new FTPClient and logs in only after a positive reply to connect. It returns false
     * for a refused greeting, failed login or any exception.
     */
    public boolean ftpConnect(String host, String username,
                              String password, int port) {
        boolean status = false;
        try {
            mFTPClient = new FTPClient();
            mFTPClient.connect(host, port);

            // A positive completion reply, meaning a 2xx code, is required before credentials are
            // sent.
            if (FTPReply.isPositiveCompletion(mFTPClient.getReplyCode())) {
                status = mFTPClient.login(username, password);
                if (status) {
                    // Passive mode has the client open the data connection. Binary type sends the
                    // image bytes unchanged, without line-ending translation.
                    mFTPClient.enterLocalPassiveMode();
                    mFTPClient.setFileType(FTP.BINARY_FILE_TYPE);
                }
                return status;
            }
        } catch (Exception e) {
            Log.d(TAG, "Error: could not connect to host " + host);
        }

        return status;

    }



    /**
     * Stores the bundled image under the given name on the current connection; the stream is
     * closed by try-with-resources.
     */
    public boolean ftpUpload(String filename) {
        boolean status = false;
        try (InputStream imageStream = getResources().openRawResource(R.drawable.u)) {

            // storeFile returns true only when the server confirms the transfer completed.
            status = mFTPClient.storeFile(filename, imageStream);
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "upload failed: " + e);
        }

        return status;

    }


    /**
     * Deletes the uploaded file, then disconnects in finally, so the connection opened by
     * ftpConnect is closed even when the delete fails.
     */
    public void ftpDelete(String filePath) {
        try {
            mFTPClient.deleteFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Delete failed: " + e);
        }finally {
            try {
                mFTPClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "Delete failed: " + e);
            }
        }

    }




    /**
     * Entry point of the history button; navigation goes through showInterstitial.
     */
    private void goToSecondActivity() {
         showInterstitial();

    }

    /**
     * When the ad is loaded, history opens from the onAdClosed listener set in onCreate; otherwise
     * it opens at once.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise go straight to the history screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            goToHistory();
        }
    }

    /**
     * Starts the history screen, Main2Activity.
     */
    private void goToHistory()
    {
        Intent intent = new Intent(this,Main2Activity.class);
        startActivity(intent);
    }


}
