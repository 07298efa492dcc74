/*
 * Four public coordinate fields with no checks or behaviour, all 0.0 until assigned.
 */
package com.lanrelor.rubik.location.model;

/**
 * A route's two ends.
 */
public class HospitalLocationModel {
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
}
