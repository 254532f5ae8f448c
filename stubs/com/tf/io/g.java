/*
 * Stand-in for the maker's com.tf.io.g (document source), which can't be had:
 * a document source that is a file on disk.
 */
package com.tf.io;

import java.io.File;

/**
 * A document source: a file on disk.
 */
public class g {

    /** the file */
    private final File file;

    /**
     * Constructor
     * @param file the file on disk
     */
    public g(File file) {
        this.file = file;
    }

    /** Returns the file on disk. */
    public File getFile() {
        return file;
    }
}
