/*
 * Holds the full names of two custom permissions, each prefixed with the app's package, as string
 * constants.
 */
package com.sytatro.fengxin;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.sytatro.fengxin.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.sytatro.fengxin.permission.JPUSH_MESSAGE";
    }
}
