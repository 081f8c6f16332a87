/*
 * Names the GET and POST HTTP methods, each storing a method string identical to the constant's
 * own name.
 */
package com.zendanex.flipfont.constant;

/**
 * HTTP Method name constants
 */
public enum HttpMethod {
    GET("GET"), POST("POST");

    private String methodName;

    private HttpMethod(final String methodName) {
        this.methodName = methodName;
    }

    public final String getMethodName() {
        return this.methodName;
    }
}
