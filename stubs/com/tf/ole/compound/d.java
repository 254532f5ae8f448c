/*
 * Stand-in for the maker's com.tf.ole.compound.d, which can't be had:
 * thrown for input that is not an OLE2 compound document.
 */
package com.tf.ole.compound;

/**
 * The input is not an OLE2 compound document.
 */
public class d extends Exception {

    /**
     * Constructor
     * @param message what is wrong
     */
    public d(String message) {
        super(message);
    }
}
