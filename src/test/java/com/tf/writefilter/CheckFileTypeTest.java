package com.tf.writefilter;

import static org.junit.jupiter.api.Assertions.*;

import com.tf.io.g;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CheckFileTypeTest {

    @TempDir
    Path dir;

    private static InputStream in(String text) {
        return new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1)));
    }

    private File write(String name, String text) throws IOException {
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    /** An OLE2 file with one stream of that name, beginning with the given bytes. */
    private File ole(String name, String stream, int first, int second) throws IOException {
        byte[] data = new byte[64];
        data[0] = (byte) first;
        data[1] = (byte) second;
        Path path = dir.resolve(name);
        try (POIFSFileSystem fs = new POIFSFileSystem(); OutputStream out = Files.newOutputStream(path)) {
            fs.createDocument(new ByteArrayInputStream(data), stream);
            fs.writeFilesystem(out);
        }
        return path.toFile();
    }

    /** A zip whose package relationship points at word/document.xml, of the given main content type. */
    private File docx(String name, String mainType) throws IOException {
        Path path = dir.resolve(name);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(path))) {
            zip.putNextEntry(new ZipEntry("_rels/.rels"));
            zip.write(("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                    + "<Relationship Id=\"rId1\" Target=\"word/document.xml\" Type=\"http://schemas.openxmlformats.org/"
                    + "officeDocument/2006/relationships/officeDocument\"/></Relationships>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
            zip.write(("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument."
                    + mainType + ".main+xml\"/></Types>").getBytes(StandardCharsets.UTF_8));
        }
        return path.toFile();
    }

    private static boolean isWord8(File file) throws IOException {
        return CheckFileType.isWord8(CheckFileType.getWordDocumentStream(new g(file)));
    }

    private static long openFiles() {
        return ((com.sun.management.UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
                .getOpenFileDescriptorCount();
    }

    @Test
    void htmlIsFoundByItsTags() {
        assertTrue(CheckFileType.isHtml(in("<!DOCTYPE html>\n<html><p>hi"), "htm"));
        assertTrue(CheckFileType.isHtml(in("text <BODY> more"), "htm"));
        assertFalse(CheckFileType.isHtml(in("just plain text"), "txt"));
    }

    @Test
    void rtfNeedsItsSignature() throws IOException {
        assertTrue(CheckFileType.isRTF(in("{\\rtf1\\ansi hi}")));
        assertTrue(CheckFileType.isRTF("{\\rtf1".getBytes(StandardCharsets.US_ASCII)));
        assertFalse(CheckFileType.isRTF(in("hello")));
        assertFalse(CheckFileType.isRTF(in("")));
        assertThrows(IllegalArgumentException.class, () -> CheckFileType.isRTF(InputStream.nullInputStream()));
    }

    @Test
    void hwp30NeedsItsWholeSignature() throws IOException {
        assertTrue(CheckFileType.isHwp30(in("HWP Document File V3.00 \u001A\u0001\u0002\u0003\u0004\u0005text"), "hwp"));
        assertFalse(CheckFileType.isHwp30(in("HWP Document File V5.00 \u001A\u0001\u0002\u0003\u0004\u0005"), "hwp"));
        assertFalse(CheckFileType.isHwp30(in("HWP Document File V3.00 "), "hwp"));
    }

    @Test
    void word8NeedsTheWordMagicInWordDocument() throws IOException {
        assertTrue(isWord8(ole("a.doc", "WordDocument", 0xEC, 0xA5)));
        assertFalse(isWord8(ole("b.doc", "WordDocument", 0xA5, 0xEC)));
        assertFalse(isWord8(ole("c.xls", "Workbook", 0xEC, 0xA5)));
        assertThrows(IOException.class, () -> isWord8(write("d.txt", "plain text")));
        assertThrows(IOException.class, () -> isWord8(docx("e.docx", "wordprocessingml.document")));
    }

    @Test
    void docxNeedsAWordMainPart() throws IOException {
        ZipFile zip = CheckFileType.isDocx(new g(docx("a.docx", "wordprocessingml.document")), "docx");
        assertNotNull(zip);
        zip.close();
        long open = openFiles();
        assertNull(CheckFileType.isDocx(new g(docx("b.xlsx", "spreadsheetml.sheet")), "xlsx"));
        assertNull(CheckFileType.isDocx(new g(write("c.txt", "plain text")), "docx"));
        // the quote breaks [Content_Types].xml
        assertNull(CheckFileType.isDocx(new g(docx("d.docx", "\"")), "docx"));
        assertEquals(open, openFiles(), "a zip that isDocx doesn't return is closed");
    }
}
