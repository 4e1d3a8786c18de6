/*
 * Shows saved speed-test history as a table. onCreate sets up the window, title, ad banner,
 * progress dialog and table, then calls startLoadData, which shows a spinner and starts
 * LoadDataTask. The task waits on a background thread, then on the UI thread dismisses the spinner
 * and calls loadData. loadData reads records through FileHelper, puts the record count in the
 * title and rebuilds mTableLayout: one header row, then a data row and a thin separator row for
 * each record. mProgressBar and mTableLayout are shared by these steps, so onCreate must assign
 * both before startLoadData runs.
 */
package com.fenbetro.internetspeedtest;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main2Activity extends AppCompatActivity {
    /**
     * Banner view from the layout, given an ad request once in onCreate.
     */
    private AdView mAdView;

    /**
     * Inner, non-static class so its callbacks can reach mProgressBar and loadData of the
     * enclosing activity; no callback here reads the Integer parameter or progress values.
     */
    class LoadDataTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected void onPreExecute() {
         //Not implemented
        }

        @Override
        protected String doInBackground(Integer... params) {
             try {
                 // Fixed two-second pause on the background thread while the spinner is showing;
                 // the UI thread is not blocked.
                 Thread.sleep(2000);
             } catch (InterruptedException e) {
                 // An interrupt only ends the wait early; the method still returns normally, so
                 // onPostExecute still runs.
                 e.printStackTrace();
             }
             // This text arrives as result in onPostExecute, which does not read it.
             return "Task Completed.";
        }
        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground finishes, so it may touch the dialog and
            // views; the spinner is dismissed before the table is built.
            mProgressBar.dismiss();
            loadData();
        }
            @Override
            protected void onProgressUpdate(Integer... values) {
    					//Not implemented
            }
        }



    /**
     * Spinner dialog created in onCreate, configured and shown by startLoadData and dismissed by
     * LoadDataTask.onPostExecute.
     */
    ProgressDialog mProgressBar;
    /**
     * Table that loadData clears and refills on each call; column stretching is set once in
     * onCreate.
     */
    private TableLayout mTableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main2);
        // Placeholder title with a zero count; only loadData replaces it, so if no history is
        // found the title stays at this value.
        String title_history = "History (0)";
        SpannableString s = new SpannableString(title_history);
        // The span covers the whole string, index 0 to its length, so every character of the title
        // gets the text color.
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(),R.color.colorText)), 0, title_history.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(s);


        mAdView = findViewById(R.id.adView);
        // Default request with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Must exist before startLoadData, which configures and shows it.
        mProgressBar = new ProgressDialog(this);
        mTableLayout =findViewById(R.id.tableHistory);
        // Stretching all columns spreads spare width across the columns, so header and data cells
        // line up.
        mTableLayout.setStretchAllColumns(true);
        startLoadData();

    }

    /**
     * Called from onCreate. The dialog is not cancelable, so the user cannot close it before
     * loadData runs. A new task is created on each call because an AsyncTask instance can be
     * executed only once; the argument 0 reaches doInBackground but is ignored.
     */
    public void startLoadData(){
        mProgressBar.setCancelable(false);
        mProgressBar.setMessage("Fetching History..");
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressBar.show();
        new LoadDataTask().execute(0);
    }

    /**
     * Changes views, so it must run on the UI thread; here it is called from onPostExecute.
     */
    public void loadData(){
        TextView txtCaption = findViewById(R.id.textCaption);

        // getDimension returns a float pixel value for the current screen density, and the int
        // cast drops the fraction, so 13.5 px becomes 13. The sizes are later applied with
        // COMPLEX_UNIT_PX, so they are not scaled a second time.
        int font_vsmall = (int)getResources().getDimension(R.dimen.font_size_verysmall);
        int font_Small = (int)getResources().getDimension(R.dimen.font_size_small);
        int font_Medium = (int)getResources().getDimension(R.dimen.font_size_medium);
        FileHelper fh = new FileHelper();
        // A null result means no history: the caption is shown and the method returns, leaving the
        // table and title as they were.
        HistoryData[] data = fh.readHistory(getApplicationContext());
        if (data == null) {
            txtCaption.setVisibility(View.VISIBLE);
            return;
        }else{
            // The caption is hidden whenever an array comes back, even an empty one.
            txtCaption.setVisibility(View.GONE);
        }

        int rows = data.length;

        // Example: three records give the title History (3); an empty array gives History (0) and
        // a table with only the header row.
        String title = "History (" + rows + ")";
        Spannable s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.colorText)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        // Clearing first keeps repeated calls from stacking duplicate rows.
        mTableLayout.removeAllViews();
        // Row -1 is the header row
        for (int i = -1; i < rows; i++) {
            // Stays null on the header pass (i = -1); the data branches below read inf only when i
            // is not -1.
            HistoryData inf = null;

            TextView ID = null;
            if (i > -1)
                inf = data[i];
            else {
                ID = new TextView(this);
                ID.setText("");
            }

            //Column 1 ID
            ID = new TextView(this);
            ID.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            ID.setGravity(Gravity.LEFT);
            ID.setPadding(5, 15, 0, 15);
            if (i == -1) {
                ID.setText("Sr.#");
                ID.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTextWhite));
                ID.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBackRound));
                ID.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Small);
            } else{
                ID.setBackgroundResource(R.color.colorBackground);
                ID.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                ID.setText(String.valueOf(inf.id));
                ID.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_vsmall);
            }


            //Column-2 Network Type
            TextView NetworkType = new TextView(this);
            // Header cells take MATCH_PARENT width and WRAP_CONTENT height, data cells the
            // reverse, so each data cell fills its row's height.
            if (i == -1)
                NetworkType.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            else
                NetworkType.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            NetworkType.setGravity(Gravity.LEFT);
            NetworkType.setPadding(5, 15, 0, 15);
            // Header cells get white text on the header background at the small size; data cells
            // get the normal text color on the page background at the very small size.
            if (i == -1){
                NetworkType.setText("Type");
                NetworkType.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTextWhite));
                NetworkType.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBackRound));
                NetworkType.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Small);
            }
            else{
                NetworkType.setBackgroundResource(R.color.colorBackground);
                NetworkType.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                // Record fields are shown as stored, with no formatting here.
                NetworkType.setText(inf.NetworkType);
                NetworkType.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_vsmall);
            }


            //Column-3 DateTime
            TextView DateTime = new TextView(this);
            if (i == -1)
                DateTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            else
                DateTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            DateTime.setGravity(Gravity.LEFT);
            DateTime.setPadding(5, 15, 0, 15);
            if (i == -1){
                DateTime.setText("Date");
                DateTime.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTextWhite));
                DateTime.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBackRound));
                DateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Small);
            }
            else{
                DateTime.setBackgroundResource(R.color.colorBackground);
                DateTime.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                // The date text is shown exactly as stored in the record.
                DateTime.setText(inf.DateTime);
                DateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_vsmall);
            }


            //Column-4 Download Rate
            TextView DownloadRate = new TextView(this);
            if (i == -1)
                DownloadRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            else
                DownloadRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            DownloadRate.setGravity(Gravity.LEFT);
            DownloadRate.setPadding(5, 15, 0, 15);
            if (i == -1){
                DownloadRate.setText("Download");
                DownloadRate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTextWhite));
                DownloadRate.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBackRound));
                DownloadRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Small);
            }
            else{
                DownloadRate.setBackgroundResource(R.color.colorBackground);
                DownloadRate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                // Rates are shown as stored strings; any unit text must already be part of the
                // value.
                DownloadRate.setText(inf.DownloadRate);
                DownloadRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_vsmall);
            }


            //Column-5 Upload Rate
            TextView UploadRate = new TextView(this);
            if (i == -1)
                UploadRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            else
                UploadRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            UploadRate.setGravity(Gravity.LEFT);
            UploadRate.setPadding(5, 15, 0, 15);
            if (i == -1){
                UploadRate.setText("Upload");
                UploadRate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTextWhite));
                UploadRate.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBackRound));
                UploadRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Small);
            }
            else{
                UploadRate.setBackgroundResource(R.color.colorBackground);
                UploadRate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                UploadRate.setText(inf.UploadRate);
                UploadRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_vsmall);
            }


            //Column-6 Ping Rate
            TextView PingRate = new TextView(this);
            if (i == -1)
                PingRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            else
                PingRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            PingRate.setGravity(Gravity.LEFT);
            PingRate.setPadding(5, 15, 0, 15);
            if (i == -1){
                PingRate.setText("Ping");
                PingRate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTextWhite));
                PingRate.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBackRound));
                PingRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Small);
            }
            else{
                PingRate.setBackgroundResource(R.color.colorBackground);
                PingRate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                PingRate.setText(inf.PingRate);
                PingRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_vsmall);
            }






            TableRow row = new TableRow(this);
            // Ids run from 0 for the header up to rows for the last record, so three records give
            // ids 0 to 3.
            row.setId(i + 1);
            // One params object per row, used both as the row's layout params and when adding it
            // to the table.
            TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trParams.setMargins(0, 0, 0, 0);
            row.setPadding(0,0,0,0);

            row.setLayoutParams(trParams);

            // Five cells in a fixed order (Type, Date, Download, Upload, Ping) that matches the
            // header labels on the i = -1 pass.
            row.addView(NetworkType);
            row.addView(DateTime);
            row.addView(DownloadRate);
            row.addView(UploadRate);
            row.addView(PingRate);
            if (i > -1) {
                row.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            // Rows are appended in loop order, so the header row is always first.
            mTableLayout.addView(row, trParams);
            // Only data rows get a separator after them, so three records give 1 + 3 + 3 = 7
            // children in the table.
            if (i > -1) {
                // Add separator row
                TableRow trSep = new TableRow(this);
                TableLayout.LayoutParams trParamsSep = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                trParamsSep.setMargins(0, 0, 0, 0);
                trSep.setLayoutParams(trParamsSep);
                TextView tvSep = new TextView(this);
                TableRow.LayoutParams tvSepLay = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                // A span of 5 lets the separator's single cell reach across all five columns that
                // each row holds.
                tvSepLay.span = 5;
                tvSep.setLayoutParams(tvSepLay);
                tvSep.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorBorderRound));
                // Sets a 2 px tall line, filled by the border color set above.
                tvSep.setHeight(2);
                trSep.addView(tvSep);
                mTableLayout.addView(trSep, trParamsSep);
            }
        }
    }
}
