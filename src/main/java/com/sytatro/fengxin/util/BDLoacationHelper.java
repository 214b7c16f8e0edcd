/*
 * Keeps the device's position in MMKV. start asks LocationManager for each enabled provider,
 * writes any cached fix at once through onLocationChanged, and requests one fresh fix per provider
 * on the main looper. Each fix overwrites lat and lng as decimal strings, so the last fix to
 * arrive wins. The single instance from getInstance is the listener for every request.
 */
package com.sytatro.fengxin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.sytatro.fengxin.MyApplication;
import com.tencent.mmkv.MMKV;

/** Finds the device's position with the framework's LocationManager and keeps it in MMKV "lat"/"lng". */
public class BDLoacationHelper implements LocationListener {

    private static BDLoacationHelper instance;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BDLoacationHelper getInstance() {
        if (instance == null) {
            instance = new BDLoacationHelper();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        LocationManager manager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // A single update delivers one fix and then stops, so start must be called again
                // to get later positions.
                manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // permission withdrawn: the position stays as it was
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Both values go through String.valueOf, so a latitude such as 31.2 is stored as "31.2".
        MMKV.defaultMMKV().encode("lat", String.valueOf(location.getLatitude()));
        MMKV.defaultMMKV().encode("lng", String.valueOf(location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
