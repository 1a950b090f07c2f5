package com.cydatra.medicallib.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * The app's one location source, over the Baidu location SDK: startBaiDuLocation() asks once for
 * the position and hands the answer to the listener of the screen that set it last.
 */
public class BaiDuLocation {

    private static BaiDuLocation instance;

    private final LocationClient locationClient;
    private OnReceiveLocationListener onReceiveLocationListener;

    private BaiDuLocation(Context context) {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationClient.stop();
                if (onReceiveLocationListener == null) {
                    return;
                }
                BDLocation.Address address = location.getAddress();
                if (address != null && address.city != null) {
                    onReceiveLocationListener.onReceiveLocation(1, address.country, address.province,
                            address.city, location.getLatitude(), location.getLongitude(), location);
                } else {
                    onReceiveLocationListener.onReceiveLocation(0, null, null, null, null, null, location);
                }
            }
        });
    }

    public static BaiDuLocation getBaiDuLocationInstance(Context context) {
        if (instance == null) {
            instance = new BaiDuLocation(context.getApplicationContext());
        }
        return instance;
    }

    public void setOnReceiveLocationListener(OnReceiveLocationListener listener) {
        onReceiveLocationListener = listener;
    }

    /** Asks for the position once; does nothing before getBaiDuLocationInstance was called. */
    public static void startBaiDuLocation() {
        if (instance != null) {
            instance.locationClient.stop();
            instance.locationClient.start();
        }
    }
}
