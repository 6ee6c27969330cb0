package com.belrero.shandonggst.core.http;

/**
 * url管理器
 */
public class UrlManager {

    /**
     * Base addresses that request URLs are built from: a gateway path, a user server path and a
     * plain HTTP host.
     */
    public static final String BASE_URL = "https://gateway.example/intelligencewxxcxV2";
    public static final String BASE_URL_USER = "https://gateway.example/appserver";
    public static final String BASE_URL_E = "http://203.0.113.10";

}
