/*
 * Holds one millisecond start time, fixed when it is built and read back through a(). DebugTest
 * passes the value from startTimer straight to endTimer.
 */
package com.tf.writefilter;

/**
 * A timer's start, as Debug.startTimer returns it.
 */
public class k {

    /** start time in millis */
    private final long start;

    /** 
     * Constructor
     */
    public k(long start) {
        this.start = start;
    }

    /** Returns the start time in millis. */
    public long a() {
        return start;
    }
}
