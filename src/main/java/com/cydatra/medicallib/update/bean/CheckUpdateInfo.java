/*
 * Holds the fields that describe one new app version as a plain mutable bean. Each setter stores
 * its value and returns this, so a caller can fill an instance in one chained expression.
 */
package com.cydatra.medicallib.update.bean;

/**
 * What the update dialogs show of a new version: name, size, download address, release time and
 * notes. isForceUpdate 0 means the forced dialog, 1 the normal one.
 */
public class CheckUpdateInfo {

    private String appName;
    /**
     * Starts at 0 until setIsForceUpdate is called, because an int field has no unset state.
     */
    private int isForceUpdate;
    private String newAppReleaseTime;
    /**
     * A float, so fractional sizes such as 12.5 survive.
     */
    private float newAppSize;
    private String newAppUrl;
    /**
     * Like the other int field, this reads 0 until it is set; the String fields read null.
     */
    private int newAppVersionCode;
    private String newAppVersionName;
    private String newAppUpdateDesc;

    public String getAppName() {
        return appName;
    }

    /**
     * Returns this rather than void so calls chain, e.g. new
     * CheckUpdateInfo().setAppName(name).setNewAppSize(12.5f).setIsForceUpdate(1).
     */
    public CheckUpdateInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public CheckUpdateInfo setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
        return this;
    }

    public String getNewAppReleaseTime() {
        return newAppReleaseTime;
    }

    public CheckUpdateInfo setNewAppReleaseTime(String newAppReleaseTime) {
        this.newAppReleaseTime = newAppReleaseTime;
        return this;
    }

    /** The size in MB. */
    public float getNewAppSize() {
        return newAppSize;
    }

    public CheckUpdateInfo setNewAppSize(float newAppSize) {
        this.newAppSize = newAppSize;
        return this;
    }

    public String getNewAppUrl() {
        return newAppUrl;
    }

    public CheckUpdateInfo setNewAppUrl(String newAppUrl) {
        this.newAppUrl = newAppUrl;
        return this;
    }

    public CheckUpdateInfo setNewAppVersionCode(int newAppVersionCode) {
        this.newAppVersionCode = newAppVersionCode;
        return this;
    }

    public String getNewAppVersionName() {
        return newAppVersionName;
    }

    public CheckUpdateInfo setNewAppVersionName(String newAppVersionName) {
        this.newAppVersionName = newAppVersionName;
        return this;
    }

    public String getNewAppUpdateDesc() {
        return newAppUpdateDesc;
    }

    public CheckUpdateInfo setNewAppUpdateDesc(String newAppUpdateDesc) {
        this.newAppUpdateDesc = newAppUpdateDesc;
        return this;
    }
}
