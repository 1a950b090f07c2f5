package com.cydatra.freelyhealth.common;

import java.util.regex.Matcher;

/**
 * Build settings of the app.
 */
public class FreelyHealthConfig {
    /**
     * False: this build talks to the test server (BaseRequest, BaseRequest2) and fills in the test
     * server's SMS codes.
     */
    public static final boolean RELEASE = false;

    /**
     * System property naming the server that the app talks to, as scheme, host and port, e.g.
     * http://127.0.0.1:8080 for the stand-in server in stubs/. Set, it replaces the scheme, host
     * and port of each server address in the code (BaseRequest, BaseRequest2, RetrofitService,
     * FindPresenter); unset, those addresses stay as written.
     */
    public static final String SERVER_PROPERTY = "freelyhealth.server";

    /**
     * The address with its scheme, host and port replaced by the SERVER_PROPERTY setting: with it
     * set to http://127.0.0.1:8080, https://api.example/a/b becomes http://127.0.0.1:8080/a/b.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", Matcher.quoteReplacement(server.replaceAll("/+$", "")));
    }
}
