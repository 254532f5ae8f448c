/*
 * Stand-in for the maker's com.tf.common.debug.b, which can't be had:
 * the library-wide debug switch.
 */
package com.tf.common.debug;

/**
 * Debug switch.
 */
public class b {

    /** True when the system property tfo.debug is "true". */
    public static final boolean a = Boolean.getBoolean("tfo.debug");
}
