/*
 * Stand-in for the navigation SDK's geographic point. As its callers read it, the "E6" values
 * are degrees times 100000.
 */
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {
    private int longitudeE6;
    private int latitudeE6;

    public GeoPoint() {
    }

    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.longitudeE6 = longitudeE6;
        this.latitudeE6 = latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    /** A point that was set and lies on the globe; a new GeoPoint() is not valid. */
    public boolean isValid() {
        return (longitudeE6 != 0 || latitudeE6 != 0)
                && Math.abs(longitudeE6) <= 18000000 && Math.abs(latitudeE6) <= 9000000;
    }

    @Override
    public String toString() {
        return latitudeE6 / 1e5 + "," + longitudeE6 / 1e5;
    }
}
