/*
 * One shared NetworkCheck instance, created when the class loads, for callers to reuse.
 */
package com.pelnerel.config;

/**
 * Shared helper objects.
 */
public class CommonsObjects {

    public static NetworkCheck networkCheck = new NetworkCheck();
}
