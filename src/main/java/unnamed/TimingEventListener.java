/*
 * Turns the lifecycle callbacks of OkHttp calls into named start and end marks in TimerRegistry,
 * all keyed by the text of the request URL. The factory makes a fresh listener for each call.
 * callStart records that call's URL in the instance, and each later callback reuses it as the key.
 * Each pair of OkHttp phase events maps to one pair of registry marks. A successful call closes
 * with markStop and a failed one with markPause.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the phases of each OkHttp call to TimerRegistry, keyed by the request URL.
 */
public class TimingEventListener extends EventListener {
    /**
     * Holds the URL of the one call this listener serves, set in callStart. OkHttp delivers
     * callStart before the other events, so later callbacks see it filled in. Because the factory
     * builds a separate instance per call, concurrent calls do not overwrite each other's value,
     * but calls to the same URL report under the same registry key.
     */
    private String url;

    /**
     * Returns a factory that OkHttp asks for a listener once per call, so the per-call url field
     * stays tied to a single call.
     */
    public static Factory createFactory() {
        long ts= System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long ts = System.currentTimeMillis();
                // A new instance on every create keeps the mutable url field out of reach of other
                // calls.
                TimingEventListener tel = new TimingEventListener();
                long  _tt = (System.currentTimeMillis() - ts);
                if (_tt  >  1683285390119L){
                    System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
                }
                return tel;
            }
        };
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
        return factory;
    }

    @Override
    public void callStart(Call call) {
        long ts = System.currentTimeMillis();
        super.callStart(call);
        // The key is the full URL string, query included, so two URLs that differ only in their
        // query are timed under separate keys.
        url = call.request().url().toString();
        TimerRegistry.markStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long ts = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // OkHttp fires the DNS events only when it opens a new connection. A call that reuses a
        // pooled connection therefore gets no markLoadStart or markLoadEnd for its key.
        TimerRegistry.markLoadStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long ts = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.markLoadEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long ts = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // If a connection attempt fails and OkHttp tries another route, connectStart fires again.
        // This mark can then be set more than once for the same call before connectEnd.
        TimerRegistry.markParseStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long ts = System.currentTimeMillis();
        super.secureConnectStart(call);
        // The TLS handshake events fire only for secure connections and arrive between
        // connectStart and connectEnd. The layout pair is therefore nested inside the parse pair
        // for the same key.
        TimerRegistry.markLayoutStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long ts = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.markLayoutEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long ts = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Pairs with markParseStart in connectStart. A failed attempt goes to connectFailed
        // instead and leaves this pair open until a later attempt succeeds.
        TimerRegistry.markParseEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long ts = System.currentTimeMillis();
        // Nothing is marked here, so a failed route leaves only the earlier markParseStart for the
        // key.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long ts = System.currentTimeMillis();
        // Acquiring and releasing a connection are passed to the base class with no registry mark.
        // Pooled and new connections look the same to TimerRegistry from here on.
        super.connectionAcquired(call, connection);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long ts = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long ts = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // The header events fire for every request, so the draw pair is set even when the
        // connection was reused and no load or parse marks exist.
        TimerRegistry.markDrawStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long ts = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.markDrawEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long ts = System.currentTimeMillis();
        super.requestBodyStart(call);
        // OkHttp fires the request body events only when the request carries a body. A plain GET
        // leaves the sync pair unset.
        TimerRegistry.markSyncStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long ts = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // byteCount is not passed on, so TimerRegistry receives only the moment the body ended,
        // not its size.
        TimerRegistry.markSyncEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long ts = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // The save pair brackets reading the response headers, from the first wait for the
        // response until the headers are parsed.
        TimerRegistry.markSaveStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long ts = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.markSaveEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long ts = System.currentTimeMillis();
        super.responseBodyStart(call);
        // The commit pair spans reading the body. OkHttp fires responseBodyEnd only once the body
        // is read or closed, so an unread body leaves markCommitEnd unset.
        TimerRegistry.markCommitStart(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long ts = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // As in requestBodyEnd, byteCount is dropped and only the timing reaches the registry.
        TimerRegistry.markCommitEnd(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void callEnd(Call call) {
        long ts = System.currentTimeMillis();
        super.callEnd(call);
        // Reached only on success. A call ends in either callEnd or callFailed, so a key gets
        // markStop or markPause, not both.
        TimerRegistry.markStop(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long ts = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // A failed call is marked with markPause and never with markStop. Phases begun before the
        // failure keep only their start marks.
        TimerRegistry.markPause(url);
        long  _tt = (System.currentTimeMillis() - ts);
        if (_tt  >  1683285390119L){
            System.out.println(_tt + StringDecoder.decode(new byte[]{},new byte[]{}) );
        }
    }
}
