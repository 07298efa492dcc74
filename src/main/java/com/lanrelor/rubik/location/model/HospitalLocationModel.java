package com.lanrelor.rubik.location.model;

/**
 * A route's two ends: start latitude a and longitude b, end latitude c and longitude d.
 */
public class HospitalLocationModel {
    public double a;
    public double b;
    public double c;
    public double d;
}
