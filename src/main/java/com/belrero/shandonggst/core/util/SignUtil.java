/*
 * Builds the request signature in two steps: chatChar reduces a full URL to the path that is
 * signed, and sign hashes the joined parts.
 */
package com.belrero.shandonggst.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：sign = MD5(token + timestamp + 接口路径)，32 位小写十六进制。
 * token 为请求头 token 的值（含 "Bearer "），timestamp 为请求头 timestamp 的值。
 */
public class SignUtil {

    public static String sign(String token, String timestamp, String urlPart) {
        // Null or empty parts become "", so the text "null" never enters the signed string.
        String source = TextUtil.isEmptyConvert(token) + TextUtil.isEmptyConvert(timestamp) + TextUtil.isEmptyConvert(urlPart);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff prints negative bytes as two hex digits, so 16 digest bytes
                // always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 参与签名的接口路径：去掉协议、主机、端口和查询串，例如
     * "https://gateway.example/appserver/a/b?x=1" 得到 "/appserver/a/b"
     */
    public static String chatChar(String url) {
        if (TextUtil.isEmpty(url)) {
            return "";
        }
        String path = url;
        // Input without "://" is treated as a path already: "a/b?x=1" gives "a/b".
        int schemeEnd = path.indexOf("://");
        if (schemeEnd >= 0) {
            int slash = path.indexOf('/', schemeEnd + 3);
            path = slash >= 0 ? path.substring(slash) : "/";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0) {
            path = path.substring(0, fragment);
        }
        return path;
    }
}
