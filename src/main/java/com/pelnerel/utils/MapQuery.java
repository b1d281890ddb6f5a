/*
 * Joins a map's entries into one encoded query string, in the order the map iterates them.
 */
package com.pelnerel.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Writes request parameters as a URL query string (for the log).
 */
public class MapQuery {

    /**
     * Gives "key=value&key=value" with keys and values URL-encoded in UTF-8; a null value is
     * written as empty.
     */
    public static String urlEncodeUTF8(Map<String, String> map) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // The separator goes only before the second and later pairs, so an empty map gives
                // an empty string.
                if (query.length() > 0) {
                    query.append("&");
                }
                // String.valueOf turns a null key into the text null.
                query.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected. It is rethrown
            // unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
