/*
 * Stand-in for the maker's com.tf.ole.compound.IStream, which can't be had:
 * a stream of an OLE2 compound document.
 */
package com.tf.ole.compound;

import java.io.IOException;

/**
 * A stream of an OLE2 compound document.
 */
public interface IStream {

    /** Reads up to len bytes into b at off; returns the count read, or -1 at the end. */
    int read(byte[] b, int off, int len) throws IOException;

    /** Closes the stream. */
    void close() throws IOException;
}
