// Replacement for the xUtils 2 enum HttpRequest.HttpMethod (seen flattened as com.b.a.c.b.HttpMethod).
package com.b.a.c.b;

public enum HttpMethod {
    POST
}
