/*
 * Debug text is gathered in three static StringWriters that callers append to and later read or
 * reset. A single static depth counter goes up only through incDepth, and any of the three reset
 * methods sets it back to zero. The writers never read depth; indentation comes from the offset
 * each caller passes. All state is static, so every user in the process shares it.
 */
package com.tf.writefilter;

import java.io.StringWriter;

/**
 * Debug Class
 * 
 */

public class DebugOutput extends Debug{
    
    /**
     * Read once at class load; the field is not final, so code may override it later.
     */
    public static boolean XTREE = Boolean.getBoolean("tfo.writefilter.xtree");
    
    public static boolean TEST = Boolean.getBoolean("tfo.writefilter.test");
    
    public static boolean BINARY =
        Boolean.getBoolean("tfo.writefilter.binary");
    
    public static boolean SAVE_IMAGE =
        Boolean.getBoolean("tfo.writefilter.saveimage");
    
    /** The main string writer */
    public static StringWriter mainWriter = new StringWriter();
    
    /** The second string writer */
    public static StringWriter secondWriter = new StringWriter();
    
    /** The third string writer */
    public static StringWriter thirdWriter = new StringWriter();
        
    /** The depth */
    private static int depth = 0;
        
    /**
     * write a line
     */
    public static final void writeLine(int offset, String target) {
        // Each offset level adds five spaces, so offset 2 prefixes ten spaces.
        for (int i = 0; i < offset; i++)
            mainWriter.write("     ");
        mainWriter.write(target + "\n");
    }
    
    /**
     * write
     */
    public static final void write(int offset, String target) {
        for (int i = 0; i < offset; i++)
            mainWriter.write("     ");
        mainWriter.write(target);
    }
                
    
    /**
     * write
     */
    public static final void writeSecond(String target) {
        secondWriter.write(target);
    }
        
    
    /**
     * write
     */
    public static final void writeThird(String target) {
        thirdWriter.write(target);
    }
        
    /**
     * reset
     */
    public static final void resetMain() {
        // A new writer drops earlier text; anyone holding the old reference keeps writing to a
        // writer no longer reachable here.
        mainWriter = null;
        mainWriter = new StringWriter();
        // Resetting any writer also zeroes depth, even though depth is shared by all three.
        depth = 0;
    }
       
    /**
     * reset
     */
    public static final void resetSecond() {
        secondWriter = null;
        secondWriter = new StringWriter();
        depth = 0;
    }
    
    /**
     * reset
     */
    public static final void resetThird() {
        thirdWriter = null;
        thirdWriter = new StringWriter();
        depth = 0;
    }
        
    /**
     * increase depth
     */
    public static final void incDepth() {
        depth++;
    }
    
    /**
     * get depth
     */
    public static final int getDepth() {
        return depth;
    }
}
