/*
 * Holds a single public string constant for use as a tag.
 */
package com.valdarix.ane.keepawake;

public class LogTag {

    public static final String TAG = "ANE-KeepAwake";
}
