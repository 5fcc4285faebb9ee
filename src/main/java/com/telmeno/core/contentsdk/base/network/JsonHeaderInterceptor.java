/*
 * Rewrites each outgoing request by parsing a JSON-valued header, whose name comes from
 * StringDecoder, and re-setting that header without one key when the parsed object contains the
 * checked key; otherwise the request is forwarded as is. When ContentLog debug output is on,
 * logRequest and logResponse write the method, URL, that header and the bodies. The body readers
 * copy request bytes into a fresh Buffer and read response bytes from a clone of the source's
 * buffer, so the response can still be consumed by the caller.
 */
package com.telmeno.core.contentsdk.base.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonHeaderInterceptor implements Interceptor {

    // Drops one entry from the JSON-valued header before sending; the original request is what gets logged.
    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Response response;
        Request request = chain.request();
        Headers headers = request.headers();
        Request modifiedRequest = null;
        // Headers.get returns null for a missing header; the ternary below then parses a fallback
        // string instead.
        String jsonHeaderString = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject header;
            header = new JSONObject(jsonHeaderString
                    == null || jsonHeaderString.isEmpty() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : jsonHeaderString);
            // The request is rebuilt only when the checked key is present; Headers.Builder.set
            // replaces every existing value of the header with one value holding the remaining
            // keys.
            if (header.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                header.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Headers modifiedHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), header.toString())
                        .build();
                modifiedRequest = request.newBuilder()
                        .headers(modifiedHeaders).build();
            }
        }  catch (JSONException e) {
            // A header value that is not a JSON object is only logged; modifiedRequest stays null
            // and the request is sent unchanged.
            ContentLog.debugThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        if (modifiedRequest == null) {
            modifiedRequest = request;
        }
        // Logging happens before proceed, so the request is recorded even when the call throws; in
        // that case logResponse is never reached.
        logRequest(request);
        response = chain.proceed(modifiedRequest);


        logResponse(request, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    private void logResponse(Request request, Response response) {
        long startTime = System.currentTimeMillis();
        // Both loggers return before touching any body when debug output is off, so no bytes are
        // copied or buffered in normal runs.
        if (!ContentLog.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl url = request.url();
        String header = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());
        // String concatenation turns a missing header into the text "null", and a missing body
        // into an empty string via the readers.
        ContentLog.debugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + header + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequest(Request request) {
        long startTime = System.currentTimeMillis();
        if (!ContentLog.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl url = request.url();
        String header = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        ContentLog.debugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + header + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private String readRequestBody(RequestBody body) {
        long startTime = System.currentTimeMillis();
        String requestBody;
        // Requests without a body, such as most GETs, give an empty string.
        if (body == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Buffer requestBuffer = new Buffer();

        try {
            // If writeTo fails partway, the error is logged and whatever bytes reached the buffer
            // are still decoded below.
            body.writeTo(requestBuffer);

        } catch (IOException e) {
            ContentLog.debugThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = body.contentType();
        Charset charset = null;
        if (contentType != null) {
            // MediaType.charset returns the given UTF-8 default when the content type names no
            // charset, so charset stays null only when there is no content type at all.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        if (charset == null) {
            requestBody = requestBuffer.readString(StandardCharsets.UTF_8);
        } else {
            requestBody = requestBuffer.readString(charset);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }

    private String readResponseBody(ResponseBody body) {
        long startTime = System.currentTimeMillis();
        String responseBody;
        if (body == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        BufferedSource source = body.source();
        // contentLength is -1 when the length is unknown, so only an explicit zero length takes
        // the early return below; a chunked body is still read.
        long realBodyContentLength = body.contentLength();
        try {
            // Asks the source to pull the whole body into its buffer; reaching end of stream first
            // is normal and does not throw.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignores) {
            // The body is only read for logging; a partial buffer is good enough.
        }
        Buffer responseBuffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        // This check runs after buffering, so a declared-empty body is still requested from the
        // source before returning an empty string.
        if (realBodyContentLength == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Read from a copy so the response body stays available to the caller.
        Buffer clone = responseBuffer.clone();
        if (charset == null) {
            // readString consumes only the clone, leaving the source buffer's bytes in place for
            // the caller's own read.
            responseBody = clone.readString(StandardCharsets.UTF_8);
        } else {
            responseBody = clone.readString(charset);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseBody;
    }

}
