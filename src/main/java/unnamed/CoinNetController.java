/*
 * Builds JSON bodies and sends them as POST requests to URLs obtained from the inherited getUrl.
 * There are two sending paths: the inherited requestBuilder() finished with request(), and
 * NetRequest.requestBuilder(mContext) finished with execute(). The record and detail methods first
 * build an inner payload, round any amount to three places as a string, and stamp it with a
 * per-instance id from nextId. They then encrypt that payload with AESUtils and send only the
 * ciphertext under a single key. Every method catches all exceptions and only prints the stack
 * trace, so a failure while building or sending is not passed to errorListener by this code.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class CoinNetController extends com.telmeno.core.base.net.BaseNetController {

    /**
     * Per-instance running counter that nextId keeps adding to; it is seeded from wall-clock
     * millis plus a random UUID hash, so separate instances start from different values.
     */
    private long sequence = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    /**
     * Protected, so instances come only from subclasses or classes in this package; the context is
     * passed straight to the base controller.
     */
    protected CoinNetController(Context context) {
        super(context);
    }

    // Advances the sequence by the current nano time and returns the new value.
    private long nextId() {
        long startTime = System.currentTimeMillis();
        // The compound assignment updates the field and yields the sum in one step. For example,
        // with sequence at 1000 and nanoTime returning 250, both id and sequence become 1250, and
        // the next call adds to 1250. Long addition wraps silently if the sum passes
        // Long.MAX_VALUE.
        long id = sequence += System.nanoTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    /**
     * Supplies the inherited getFunName hook with a value produced by StringDecoder.decode.
     */
    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    /**
     * Sends an empty JSON object as the body, so the request carries only what the URL and base
     * builder add.
     */
    public void fetchDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any exception from building or sending lands in the catch, which prints it and does not
        // notify errorListener.
        try {
            JSONObject body = new JSONObject();
            this.requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends a body with a single field holding param, through the inherited builder path.
     */
    public void fetchWithParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            this.requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Encrypted detail submission: every argument except the listeners goes into an inner payload,
     * and only that payload's ciphertext is sent.
     */
    public void postEncryptedDetail(String key, int type, Double amount, String description, Double value, String tag,
            String category, String detail, String extra, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // amount is optional; when present it is rounded by roundToThreePlaces and sent as a
            // string, so 1.23456 becomes "1.235" and 2.0 becomes "2.000".
            if (amount != null) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.roundToThreePlaces(amount.doubleValue()).toString());
            }

            // With Android's org.json, putting a null value removes the key, so null strings such
            // as description, detail, tag, extra, category or key are left out of the payload
            // rather than sent as null.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            // Unlike amount, value is sent as a raw double with no rounding, and only when
            // non-null.
            if (value != null) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value.doubleValue());
            }

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // Each call advances the shared sequence, so two submissions from the same instance
            // carry different ids.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.nextId());
            // Logs the payload in plain form before it is encrypted.
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
            // Encrypts the string form of the payload, so the key order and number formatting of
            // JSONObject.toString are what get encrypted.
            String encrypted = com.telmeno.core.encode.AESUtils.encrypt(payload.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
            // Uses the NetRequest builder with mContext and execute(), not the inherited
            // requestBuilder().request() used by the unencrypted methods.
            com.telmeno.core.base.net.NetRequest.requestBuilder(mContext).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST)
                    .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Smaller encrypted submission holding only type, the optional rounded amount, key and a fresh
     * id, with the same logging and sending path as postEncryptedDetail.
     */
    public void postEncryptedRecord(String key, int type, Double amount, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (amount != null) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.roundToThreePlaces(amount.doubleValue()).toString());
            }

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.nextId());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
            String encrypted = com.telmeno.core.encode.AESUtils.encrypt(payload.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
            com.telmeno.core.base.net.NetRequest.requestBuilder(mContext).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST)
                    .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds the same payload as postEncryptedRecord and sends it the same way, but skips the
     * verbose log of the plain payload.
     */
    public void postRecord(String key, int type, Double amount, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (amount != null) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.roundToThreePlaces(amount.doubleValue()).toString());
            }

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.nextId());
            String encrypted = com.telmeno.core.encode.AESUtils.encrypt(payload.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
            com.telmeno.core.base.net.NetRequest.requestBuilder(mContext).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST)
                    .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends count and param together in one unencrypted body through the inherited builder path.
     */
    public void postIntParam(String param, int count, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            this.requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Puts param into the body as given, with no AESUtils call, and differs from postParam only in
     * sending through NetRequest with execute().
     */
    public void postEncryptedParam(String param, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            com.telmeno.core.base.net.NetRequest.requestBuilder(mContext).url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST)
                    .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Single-field unencrypted body sent through the inherited builder path.
     */
    public void postParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            this.requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Shared by the three payload-building methods to fix amounts to exactly three decimal places.
     */
    public BigDecimal roundToThreePlaces(double value) {
        long startTime = System.currentTimeMillis();
        // Rounding mode 4 is ROUND_HALF_UP. new BigDecimal(double) keeps the exact binary value,
        // so an amount written with a final 5 in the fourth decimal place is rounded from its
        // binary expansion and may round down. Other amounts behave as expected: 1.23456 gives
        // 1.235.
        BigDecimal rounded = (new BigDecimal(value)).setScale(3, 4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rounded;
    }
}
