package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK (see BDLocation): receives what a LocationClient
 * reports, on the main thread.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
