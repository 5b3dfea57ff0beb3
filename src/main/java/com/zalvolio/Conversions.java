/*
 * Wraps each FREObject getter and FREObject.newObject in a try/catch, so a failed conversion never
 * throws to the caller. Instead it logs the method name and exception under ExConsts.TAG and
 * returns null, 0 or false. The methods share no state and can be called in any order.
 */
package com.zalvolio;

import android.util.Log;

import com.adobe.fre.FREObject;

import nativeTestGvr.ExConsts;

/**
 * Converts between the values AIR sends and Java's. A value that cannot be read or made is logged
 * and becomes null, 0 or false.
 */
public class Conversions {

	public static String AirToJava_String(FREObject value) {
		try {
			// A null value throws NullPointerException here, which is caught like any other
			// failure and gives null.
			return value.getAsString();
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "AirToJava_String: " + e);
			return null;
		}
	}

	public static int AirToJava_Integer(FREObject value) {
		try {
			// A failed read returns 0, which the caller cannot tell apart from a real zero.
			return value.getAsInt();
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "AirToJava_Integer: " + e);
			return 0;
		}
	}

	public static boolean AirToJava_Boolean(FREObject value) {
		try {
			return value.getAsBool();
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "AirToJava_Boolean: " + e);
			return false;
		}
	}

	public static double AirToJava_Double(FREObject value) {
		try {
			return value.getAsDouble();
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "AirToJava_Double: " + e);
			// As with integers, a failure and a real 0.0 look the same.
			return 0;
		}
	}

	public static FREObject JavaToAir_String(String value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "JavaToAir_String: " + e);
			// The caller receives null in place of an AIR object.
			return null;
		}
	}

	public static FREObject JavaToAir_Integer(int value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "JavaToAir_Integer: " + e);
			return null;
		}
	}

	public static FREObject JavaToAir_Boolean(boolean value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "JavaToAir_Boolean: " + e);
			return null;
		}
	}

	public static FREObject JavaToAir_Double(double value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			Log.e(ExConsts.TAG, "JavaToAir_Double: " + e);
			return null;
		}
	}
}
