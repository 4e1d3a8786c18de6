/*
 * Appends to and reads back the speed-test history in history.txt under the app's private files
 * directory. writeToFile is static, opens the file in append mode so it is created on first use,
 * and adds the newline itself, so callers pass a bare line. readHistory is an instance method that
 * splits each non-empty line into a HistoryData in file order. Both methods only log I/O errors.
 */
package com.fenbetro.internetspeedtest;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps the history file in the app's private files: one line per speed test,
 * "Type;date time;download;upload;ping".
 */
public class FileHelper {
    static final String FILE_NAME = "history.txt";

    public static void writeToFile(String data, Context context) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), FILE_NAME), true)) {
            writer.write(data + "\n");
        } catch (IOException e) {
            Log.e("FileHelper", "File write failed: " + e);
        }
    }

    /** Gives the saved tests in the file's order, or null when there is no history file yet. */
    public HistoryData[] readHistory(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // A missing file gives null, but an existing empty file gives an empty array, so callers
        // must handle both.
        if (!file.exists())
            return null;
        ArrayList<HistoryData> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty())
                    continue;
                // Expects at least five ';'-separated fields per line; any fields after the fifth
                // are ignored.
                String[] fields = line.split(";");
                HistoryData data = new HistoryData();
                // Counts only kept lines, so skipped blank lines leave no gaps: the third
                // non-empty line gets id 3.
                data.id = list.size() + 1;
                data.NetworkType = fields[0];
                data.DateTime = fields[1];
                data.DownloadRate = fields[2];
                data.UploadRate = fields[3];
                data.PingRate = fields[4];
                list.add(data);
            }
        } catch (IOException e) {
            Log.e("FileHelper", "File read failed: " + e);
        }
        // After a read error, the tests parsed so far are still returned rather than null.
        return list.toArray(new HistoryData[0]);
    }
}
