package com.telmeno.core.contentsdk.base.network;

/** Turns the data of a server answer (an R) into the value a request hands on (a T). */
public interface ResponseParser<T, R> {
    /**
     * Called once per server answer; what it returns is what the request hands on.
     */
    T parse(R response);
}
