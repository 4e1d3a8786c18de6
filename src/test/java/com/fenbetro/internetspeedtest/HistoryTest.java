/*
 * Robolectric tests of the history screen. The first test appends three lines through FileHelper,
 * opens Main2Activity with StartApp.openHistory, and checks the title count, the hidden caption
 * and the table rows. The second test opens the screen with no history file and expects a zero
 * count, a visible caption and an empty table.
 */
package com.fenbetro.internetspeedtest;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Joins the text of the row's TextView children with ';', so a data row reads back in the same
     * form as its line in the history file.
     */
    private static String cells(TableLayout table, int row) {
        TableRow tableRow = (TableRow) table.getChildAt(row);
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < tableRow.getChildCount(); i++)
            line.append(i == 0 ? "" : ";").append(((TextView) tableRow.getChildAt(i)).getText());
        return line.toString();
    }

    @Test
    public void historyButtonOpensTheListOfSavedTests() throws Exception {
        MainActivity main = StartApp.launch("us", "wifi");
        String[] saved = {"Wifi;01.Dec.2026 10:15 AM;1.5 Mbps;512.25 Kbps;23 ms",
                "Mobile;02.Dec.2026 08:40 PM;830 Kbps;120.5 Kbps;61 ms",
                "Fast;03.Dec.2026 09:05 AM;12.75 Mbps;3.2 Mbps;4 ms"};
        for (String line : saved)
            FileHelper.writeToFile(line, main.getApplicationContext());

        Main2Activity history = StartApp.openHistory(main);

        assertEquals("History (3)", history.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, history.findViewById(R.id.textCaption).getVisibility());
        TableLayout table = history.findViewById(R.id.tableHistory);
        // One header row plus a pair of rows for each test, so three saved tests give 1 + 2 × 3 =
        // 7 children.
        assertEquals(1 + 2 * saved.length, table.getChildCount());
        assertEquals("Type;Date;Download;Upload;Ping", cells(table, 0));
        for (int i = 0; i < saved.length; i++) {
            // Test i's data row sits at index 1 + 2i, which gives indexes 1, 3 and 5.
            assertEquals(saved[i], cells(table, 1 + 2 * i));
            // The row after each data row has exactly one child view.
            assertEquals(1, ((TableRow) table.getChildAt(2 + 2 * i)).getChildCount());
        }
    }

    @Test
    public void withoutHistoryFileOnlyTheCaptionShows() throws Exception {
        Main2Activity history = StartApp.openHistory(StartApp.launch("us", "wifi"));
        assertEquals("History (0)", history.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, history.findViewById(R.id.textCaption).getVisibility());
        assertEquals(0, ((TableLayout) history.findViewById(R.id.tableHistory)).getChildCount());
    }
}
