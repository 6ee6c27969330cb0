// Stand-in for the OkGo 3.x library (com.lzy.okgo): request parameters (text values and files).
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class HttpParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    /** isReplace defaults to true: the value replaces earlier values of the key. A null key or value is ignored. */
    public void put(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        if (key != null && value != null) {
            List<String> values = urlParamsMap.get(key);
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            if (replace) values.clear();
            values.add(value);
        }
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            for (File file : files) {
                if (file == null) continue;
                List<FileWrapper> list = fileParamsMap.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    fileParamsMap.put(key, list);
                }
                list.add(new FileWrapper(file, file.getName(), guessMimeType(file.getName())));
            }
        }
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    public static MediaType guessMimeType(String fileName) {
        // A null name is read as empty in this stub; the library calls replace on the name
        // directly, so null throws there.
        String name = fileName == null ? "" : fileName.replace("#", "");
        String type = java.net.URLConnection.getFileNameMap().getContentTypeFor(name);
        // When the JDK file name map gives no type, this stub still maps a few image and video
        // endings before octet-stream; the library returns octet-stream at once.
        if (type == null) {
            String lower = name.toLowerCase();
            if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) type = "image/jpeg";
            else if (lower.endsWith(".png")) type = "image/png";
            else if (lower.endsWith(".gif")) type = "image/gif";
            else if (lower.endsWith(".webp")) type = "image/webp";
            else if (lower.endsWith(".mp4")) type = "video/mp4";
            else type = "application/octet-stream";
        }
        return MediaType.parse(type);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (result.length() > 0) result.append("&");
            result.append(entry.getKey()).append("=").append(entry.getValue());
        }
        for (Map.Entry<String, List<FileWrapper>> entry : fileParamsMap.entrySet()) {
            if (result.length() > 0) result.append("&");
            result.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return result.toString();
    }

    /** One file part. */
    public static class FileWrapper implements Serializable {
        private static final long serialVersionUID = 1L;
        public File file;
        public String fileName;
        public transient MediaType contentType;
        public long fileSize;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
            this.fileSize = file.length();
        }

        @Override
        public String toString() {
            return "FileWrapper{file=" + file + ", fileName=" + fileName + ", contentType=" + contentType + ", fileSize=" + fileSize + "}";
        }
    }
}
