/*
 * Stand-in for the maker's com.tf.ole.compound.IStorage, which can't be had:
 * a storage of an OLE2 compound document.
 */
package com.tf.ole.compound;

import java.io.IOException;

/**
 * A storage of an OLE2 compound document.
 */
public interface IStorage {

    /**
     * Returns the stream of that name in this storage.
     * @param name stream name
     * @return the stream, or null where there is none
     * @throws IOException if the stream can't be opened
     */
    IStream a(String name) throws IOException;
}
