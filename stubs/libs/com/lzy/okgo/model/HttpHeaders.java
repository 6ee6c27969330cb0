// Stand-in for the OkGo 3.x library (com.lzy.okgo): request headers, kept in insertion order.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Lacks the library's header-name constants and its static getUserAgent and getAcceptLanguage
 * defaults.
 */
public class HttpHeaders implements Serializable {
    private static final long serialVersionUID = 1L;

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    /** A null key or value is ignored; an existing key is replaced. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null && !headers.headersMap.isEmpty()) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public void clear() {
        headersMap.clear();
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    @Override
    public String toString() {
        return "HttpHeaders{headersMap=" + headersMap + '}';
    }
}
