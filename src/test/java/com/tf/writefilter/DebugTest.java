/*
 * Tests Debug and DebugOutput by swapping System.err or System.out for a PrintStream over an
 * in-memory buffer, making the call, and matching the captured text. Each swap is undone in a
 * finally block, so a failing call cannot leave later tests writing into the buffer.
 */
package com.tf.writefilter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DebugTest {

    @Test
    void endTimerPrintsTheElapsedMillis() {
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buf, true));
        try {
            Debug.endTimer(Debug.startTimer(), "load");
        } finally {
            System.setErr(err);
        }
        // The elapsed count can be any run of digits, so only the format is checked, for example
        // "load : 12 millis..". The captured text is the failure message.
        assertTrue(buf.toString().trim().matches("load : \\d+ millis\\.\\."), buf.toString());
    }

    @Test
    void myAssertReportsOnlyFailures() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            // Only the false call prints, as "myassert(x)". The true call without a message prints
            // nothing, so the captured output is exactly that one line.
            assertFalse(Debug.myAssert(false, "x"));
            assertTrue(Debug.myAssert(true));
        } finally {
            System.setOut(out);
        }
        assertEquals("myassert(x)", buf.toString().trim());
    }

    @Test
    void writeLineIndentsIntoMainWriter() {
        // mainWriter is static and may already hold text from other tests, so it is cleared before
        // writing. Level 2 puts ten spaces before the text.
        DebugOutput.resetMain();
        DebugOutput.writeLine(2, "a");
        assertEquals("          a\n", DebugOutput.mainWriter.toString());
        // Clearing it again shows that resetMain empties the writer, and leaves it empty for the
        // tests that follow.
        DebugOutput.resetMain();
        assertEquals("", DebugOutput.mainWriter.toString());
    }
}
