/*
 * Stand-in for the maker's com.tf.ole.compound.OleStorage, which can't be had:
 * opens a file as an OLE2 compound document, parsed by Apache POI.
 */
package com.tf.ole.compound;

import com.tf.io.g;

import java.io.IOException;

import org.apache.poi.EmptyFileException;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.NotOLE2FileException;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Opens OLE2 compound documents.
 */
public class OleStorage {

    /**
     * Reads the file as an OLE2 compound document.
     * @param doc document source
     * @return its root storage
     * @throws d if the file is not an OLE2 compound document
     * @throws IOException if the file can't be read
     */
    public static IStorage openStorage(g doc) throws d, IOException {
        final POIFSFileSystem fs;
        try {
            fs = new POIFSFileSystem(doc.getFile(), true);
        } catch (NotOLE2FileException | EmptyFileException | OfficeXmlFileException e) {
            throw new d(e.getMessage());
        }
        return name -> {
            if (!fs.getRoot().hasEntry(name)) {
                fs.close();
                return null;
            }
            final DocumentInputStream in = fs.getRoot().createDocumentInputStream(name);
            return new IStream() {
                public int read(byte[] b, int off, int len) throws IOException {
                    return in.read(b, off, len);
                }

                public void close() throws IOException {
                    in.close();
                    fs.close();
                }
            };
        };
    }
}
