/*
 * Stand-in for the maker's com.tf.common.awt.r, which can't be had:
 * the screen's resolution.
 */
package com.tf.common.awt;

import java.awt.Toolkit;

/**
 * Screen facts.
 */
public class r {

    /**
     * Returns the screen's resolution in dots per inch.
     * @throws java.awt.HeadlessException where there is no display
     */
    public static int a() {
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }
}
