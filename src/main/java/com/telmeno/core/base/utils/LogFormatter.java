package com.telmeno.core.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogFormatter {

    private LogFormatter() {
    }

    /** Indents the JSON object that a log line holds, so that it reads line by line. */
    public static String format(String text) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf('{');
        int end = text.lastIndexOf('}');
        // Text with no '{' before a later '}' is returned as it is.
        if (start < 0 || end <= start) {
            return text;
        }
        try {
            // Indented by 4 spaces. The text before the first '{' and after the last '}' is kept
            // around it.
            String json = new JSONObject(text.substring(start, end + 1)).toString(4);
            return text.substring(0, start) + json + text.substring(end + 1);
        } catch (JSONException e) {
            return text;
        }
    }
}
