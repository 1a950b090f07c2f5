package com.cydatra.medicallib.location;

import com.baidu.location.BDLocation;

/**
 * Receives the result of a BaiDuLocation request. code is 1 for a fix with an address, 0 without
 * one; the strings and coordinates are then null.
 */
public interface OnReceiveLocationListener {

    void onReceiveLocation(int code, String country, String province, String city,
                           Double latitude, Double longitude, BDLocation location);
}
