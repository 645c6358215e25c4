/*
 * Holds the Android flashlight permission string as a compile-time constant.
 */
package com.ElbeRel.CandySelfieCamera;

public final class Manifest {
    public static final class permission {
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
