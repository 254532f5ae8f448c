package com.tf.writefilter;

/**
 * The value that a ValueHolder holds.
 */
public class l {
}
