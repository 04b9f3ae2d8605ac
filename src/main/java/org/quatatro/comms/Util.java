/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package org.quatatro.comms;

import android.util.Log;

public class Util {
    public static void LogInfo(String string) {
        Log.i("pplog", string);
    }
}
