package com.fenbetro.internetspeedtest;

/**
 * One saved speed test, as a line of the history file holds it.
 */
public class HistoryData {
    public int id;
    public String NetworkType;
    public String DateTime;
    public String DownloadRate;
    public String UploadRate;
    public String PingRate;
}
