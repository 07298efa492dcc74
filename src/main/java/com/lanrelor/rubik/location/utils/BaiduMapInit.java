/*
 * Static holder for the two route ends and the service range. init parses the hospital position
 * and the range from comma-separated string resources, seeds the user position from the last GPS
 * fix, and keeps it current through LISTENER. init must run before findItem or openApp, which read
 * range and context; AppContext.onCreate calls it once at startup.
 */
package com.lanrelor.rubik.location.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import com.lanrelor.rubik.location.R;

/**
 * The ends of a route to the hospital: the user's position, kept from Android's LocationManager,
 * and the hospital's, a setting; the service range is a setting too (south, west, north, east).
 * Routes go to the maps app.
 */
public final class BaiduMapInit {
    public static double userLat;
    public static double userLng;
    public static double hospitalLat;
    public static double hospitalLng;
    private static double[] range;
    /**
     * This is the context given to init, which AppContext passes as the application itself.
     * openApp starts activities from it.
     */
    private static Context context;

    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only this listener writes these fields, from the last known fix in init and from
            // later updates.
            userLat = location.getLatitude();
            userLng = location.getLongitude();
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
    };

    private BaiduMapInit() {
    }

    /** A route's end point. */
    public static class Item {
        public double lat;
        public double lng;
    }

    public static void init(Context app) {
        context = app;
        double[] hospital = numbers(app.getString(R.string.hospital_location));
        hospitalLat = hospital[0];
        hospitalLng = hospital[1];
        range = numbers(app.getString(R.string.service_range));
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                LISTENER.onLocationChanged(last);
            }
            // Updates are requested with a minimum interval of 10000 ms and a minimum distance of
            // 10 m.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10, LISTENER);
        } catch (SecurityException ex) {
            // no location permission: the start stays unknown (0, 0), outside the range
        }
    }

    /** The end point, or null when either point is outside the service range. */
    public static Item findItem(double startLat, double startLng, double endLat, double endLng) {
        // Both ends must lie inside the range, which includes its edges. With range 30,120,31,121,
        // a point at 30.5,120.5 passes and one at 31.2,120.5 fails.
        if (!inRange(startLat, startLng) || !inRange(endLat, endLng)) {
            return null;
        }
        Item item = new Item();
        item.lat = endLat;
        item.lng = endLng;
        return item;
    }

    public static void openApp(double startLat, double startLng, double endLat, double endLng) {
        // FLAG_ACTIVITY_NEW_TASK is required because an application context is not an activity.
        // Each pair is written latitude first, in Java's default text form for doubles.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "baidumap://map/direction?origin=" + startLat + "," + startLng + "&destination="
                        + endLat + "," + endLng + "&mode=driving"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean inRange(double lat, double lng) {
        // Indices 0 and 2 bound latitude and indices 1 and 3 bound longitude, following the south,
        // west, north, east order of the setting.
        return lat >= range[0] && lng >= range[1] && lat <= range[2] && lng <= range[3];
    }

    private static double[] numbers(String setting) {
        // Parts are parsed in order. Double.parseDouble ignores surrounding spaces, and a
        // non-numeric part throws NumberFormatException out of init.
        String[] parts = setting.split(",");
        double[] numbers = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Double.parseDouble(parts[i]);
        }
        return numbers;
    }
}
