/*
 * Debug switches are read from system properties once, when the class loads, and static helpers
 * print assertion failures, progress notes, timings and memory use. The printing helpers always
 * write, so callers test a switch first if output should depend on it. Output goes to standard out
 * or standard error, depending on the helper.
 */
package com.tf.writefilter;

/* 
     * Debug Class.
     */
    
    public class Debug{
        /**
         * Debug.
         */
    	public static final boolean DEBUG =
    		com.tf.common.debug.b.a && Boolean.getBoolean("tfo.writefilter.debug");
        /**
         * True only when com.tf.common.debug.b.a is true and the property is set; unlike its
         * neighbours it is not final, so code can turn it on or off at runtime.
         */
        public static boolean DUMP = com.tf.common.debug.b.a ? Boolean.getBoolean("tfo.writefilter.dump") : false;
        
        /**
         * Boolean.getBoolean is true only for the value "true" in any letter case.
         */
        public static final boolean NO_PROGID = Boolean.getBoolean("tfo.writefilter.noprogid");

        /**
         * This test is case-sensitive, so "TRUE" turns on NO_PROGID but not MEMORY_DUMP.
         */
        public static final boolean MEMORY_DUMP =
        	System.getProperty("tfo.writefilter.memorydump", "false").equals("true");
         
        /**
         * Throwing and catching a fresh exception captures the caller's stack; with false nothing
         * is printed at all.
         */
        public static final void printTrace(boolean stackTrace) {
            try  {
                throw new Exception();
            } catch ( Exception e ) {
                if ( stackTrace ) {
                    e.printStackTrace();
                }
            } 
        }
        
        /**
         * Returning the assertion lets a call sit inside an if condition while still logging a
         * failure.
         */
        public static final boolean myAssert(boolean assertion) {
            if (!assertion) {
                System.out.println("myassert");
                printTrace(false);
            }
            return assertion;
        }
        
        public static final boolean myAssert(boolean assertion, String message) {
            if ( !assertion ) {
                System.out.println("myassert(" + message + ")");
                printTrace(false);
            }
            return assertion;
        }
        
        public static final boolean myAssert(boolean assertion, String message, boolean stackTrace) {
            if ( !assertion ) {
                System.out.println("myassert(" + message + ")");
                printTrace( stackTrace );
            }
            return assertion;
        }
        
        /**
         * This overload prints no "myassert" line, only the optional trace.
         */
        public static final boolean myAssert(boolean assertion, boolean stackTrace) {
            if ( !assertion ) {
                printTrace( stackTrace );
            }
            return assertion;
        }
        /** Debug message */
        public static final void printErr(String s1){
            System.err.println(s1);
        }

        /** Not yet? */
        public static final void notYet(String s){
            System.out.println(">>Not yet : " + s);
        }
        
        /** Not yet? */
        public static final void notYet(String s, String s1){
            System.err.println(">>Not yet : " + s + "" + s1 + ")");
        }
        
        /** Unsupported feature */
        public static final void unsupported(String s){
            System.out.println(">>Unsupported : " + s);
        }
        
        /** start Timer */
        public static final k startTimer(){
            // Captures the current millis; endTimer reports the elapsed time as current millis
            // minus the value lt.a() returns.
            return new k(System.currentTimeMillis());
        }

        /** end Timer */
        public static final void endTimer(k lt, String s){
            System.err.println();
            System.err.println(s + " : " + (System.currentTimeMillis() - lt.a()) + " millis..");
            System.err.flush();
        }
        
        /** print memory usage */
        public static void printMemory(String target){
            System.out.println();
            System.out.println(target);
            System.out.println("Total memory \t: " +  (Runtime.getRuntime().totalMemory()/1024) + "");
            System.out.println("Free memory \t: " +  (Runtime.getRuntime().freeMemory()/1024) + "");
            // Each total is truncated to kilobytes before subtracting: total 2048 bytes and free 1
            // byte give 2 - 0 = 2, not 2047/1024 = 1.
            System.out.println("Use memory \t: " + ((Runtime.getRuntime().totalMemory()/1024) - (Runtime.getRuntime().freeMemory()/1024)) + "");
            System.out.flush();
        }
    }
