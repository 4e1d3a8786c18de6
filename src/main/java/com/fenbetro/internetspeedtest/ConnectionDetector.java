/*
 * Reads the active network from the system ConnectivityManager and answers whether it is connected
 * at all, connected over mobile data, over Wi-Fi, or over any non-mobile link. isConnected uses
 * the context kept from the constructor, while the other three checks use the context passed to
 * each call.
 */
package com.fenbetro.internetspeedtest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected, and of which kind it is.
 */
public class ConnectionDetector {
    private Context _context;

    public ConnectionDetector(Context context){
        this._context = context;
    }

    private static NetworkInfo getNetworkInfo(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can give null, and getActiveNetworkInfo gives null when no network is
        // active; either way every check below sees null and answers false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isConnected(){
        NetworkInfo info = getNetworkInfo(_context);
        return info != null && info.isConnected();
    }

    public boolean isConnectedMobile(Context context){
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public boolean isConnectedWifi(Context context){
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // Any connected link that is not mobile data, such as Wi-Fi or Ethernet.
    public boolean isConnectedFast(Context context){
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_MOBILE;
    }
}
