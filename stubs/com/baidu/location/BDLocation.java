package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK (com.baidu.location), a location service that can't
 * be had here. A BDLocation is what LocationClient reports: the stand-in never has a fix, so its
 * reports carry TypeServiceUnavailable, no coordinates (NaN) and an empty address.
 */
public class BDLocation {

    /** No location service: no fix was made. */
    public static final int TypeServiceUnavailable = 0;

    private final int locType;
    private final Address address = new Address();

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return Double.NaN;
    }

    public double getLongitude() {
        return Double.NaN;
    }

    public Address getAddress() {
        return address;
    }

    /** The reverse-geocoded address of a fix; all fields null without one. */
    public static class Address {
        public String address;
        public String country;
        public String countryCode;
        public String province;
        public String city;
        public String cityCode;
        public String district;
        public String street;
        public String streetNumber;
    }
}
