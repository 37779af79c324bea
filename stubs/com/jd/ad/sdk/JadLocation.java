package com.jd.ad.sdk;

// Stand-in for the JD ad SDK's location value (the SDK's core is not served here).
public class JadLocation {
    private double latitude;
    private double longitude;

    public JadLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double[] toDoubleArray() {
        return new double[]{latitude, longitude};
    }
}
