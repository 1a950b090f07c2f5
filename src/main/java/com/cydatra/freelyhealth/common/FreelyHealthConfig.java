package com.cydatra.freelyhealth.common;

/**
 * Build settings of the app.
 */
public class FreelyHealthConfig {
    /**
     * False: this build talks to the test server (BaseRequest, BaseRequest2) and fills in the test
     * server's SMS codes.
     */
    public static final boolean RELEASE = false;
}
