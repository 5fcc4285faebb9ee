package com.telmeno.core.base.common;

/** Base type of the platforms (login, share) a route can wait for. */
public abstract class Platform {
}
