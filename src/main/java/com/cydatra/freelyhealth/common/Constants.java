package com.cydatra.freelyhealth.common;

/**
 * Keys of the customer-service account (Udesk) that the app registers at login. Customer service
 * can't be had here: these name the stand-in in stubs/, not a real account.
 */
public class Constants {
    public static final String UDESK_DOMAIN = "udesk.stand-in";
    public static final String UDESK_SECRETKEY = "stand-in-secret-key";
    public static final String UDESK_AppId = "stand-in-app-id";
}
