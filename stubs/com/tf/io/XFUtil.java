/*
 * Stand-in for the maker's com.tf.io.XFUtil, which can't be had:
 * opens a document source as a zip file.
 */
package com.tf.io;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Utilities for document sources.
 */
public class XFUtil {

    /**
     * Opens the source as a zip file.
     * @param input document source
     * @return the opened ZipFile
     * @throws IOException if it can't be read; ZipException if it is no zip
     */
    public static ZipFile a(g input) throws IOException {
        return new ZipFile(input.getFile());
    }
}
