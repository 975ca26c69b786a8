// Replacement for xUtils 2's com.lidroid.xutils.http.client.HttpRequest: only its HttpMethod, of which the app
// sends POST.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /**
     * Only POST is here, while xUtils 2 also has GET, PUT, DELETE and others.
     */
    public enum HttpMethod {
        POST
    }
}
