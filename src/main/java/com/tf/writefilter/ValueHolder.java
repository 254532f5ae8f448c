package com.tf.writefilter;

/**
 * <p>
 * An object holding a value that can be set and read.
 * </p>
 */
public interface ValueHolder {
    void set(l v);
    l get();
}
