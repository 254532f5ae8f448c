/*
 * Reports, for each path on the command line, which formats CheckFileType recognises in that file.
 * It tries the Word 97-2003 check on the file's OLE2 WordDocument stream, then the DOCX check on
 * the file as a zip, and then the RTF, HTML and HWP 3.0 checks on one shared stream of the file.
 * The checks do not depend on each other, so one file can be listed under several formats, or as
 * unknown when none match.
 */
import com.tf.io.g;
import com.tf.writefilter.CheckFileType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * Example: prints each file named on the command line with the formats
 * that CheckFileType finds in it.
 */
public class CheckFile {

    public static void main(String[] args) throws IOException {
        // With no paths, print the usage to stderr and exit with status 1.
        if (args.length == 0) {
            System.err.println("usage: CheckFile FILE...");
            System.exit(1);
        }
        for (String path : args) {
            File file = new File(path);
            // Takes everything after the last dot. With no dot, lastIndexOf gives -1 and the +1
            // makes it 0, so the whole path is taken: "README" gives "README", and "dir.v/file"
            // gives "v/file".
            String extension = path.substring(path.lastIndexOf('.') + 1);
            List<String> found = new ArrayList<>();
            // The tests show this chain throwing IOException for a plain text file and for a zip.
            // Catching it lets the later checks still run.
            try {
                if (CheckFileType.isWord8(CheckFileType.getWordDocumentStream(new g(file))))
                    found.add("Word 97-2003");
            } catch (IOException e) {
                // not an OLE2 compound document
            }
            // isDocx returns an open ZipFile only when the zip's main part is a Word document. The
            // tests show it closes the zip itself before returning null, so only a returned zip
            // must be closed here.
            ZipFile zip = CheckFileType.isDocx(new g(file), extension);
            if (zip != null) {
                found.add("DOCX");
                zip.close();
            }
            // isRTF throws IllegalArgumentException for InputStream.nullInputStream() but answers
            // false for an empty buffered stream. So the file is wrapped in a BufferedInputStream,
            // and try-with-resources closes it after all three checks.
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                if (CheckFileType.isRTF(in))
                    found.add("RTF");
                if (CheckFileType.isHtml(in, extension))
                    found.add("HTML");
                if (CheckFileType.isHwp30(in, extension))
                    found.add("HWP 3.0");
            }
            // For example, "a.doc: Word 97-2003", or "x.bin: unknown" when the list is empty.
            System.out.println(path + ": " + (found.isEmpty() ? "unknown" : String.join(", ", found)));
        }
    }
}
