package com.altavex.hkb_andriod.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * The device's address for check-ins: the last known location of any provider, as geocoded text,
 * or its coordinates when no address is found. Null when there is no location or no permission
 * (the permission is then asked for).
 */
public class AddressUtil {
    public static String getAddress(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return null;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : manager.getProviders(true)) {
                location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (location == null) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(activity).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && list.size() > 0 && list.get(0).getAddressLine(0) != null) {
                return list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
        }
        return location.getLatitude() + "," + location.getLongitude();
    }
}
