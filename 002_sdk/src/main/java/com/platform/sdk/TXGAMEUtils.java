/*
 * Wraps one private SharedPreferences file named TXGAMEUtils with typed put and get helpers, plus
 * a helper that writes a bitmap as a PNG file. Each call reopens the file by name, so callers
 * share no state beyond a Context. Puts use commit, which writes synchronously and returns whether
 * the write succeeded. The short get overloads fall back to null, -1 or false when the key is
 * missing.
 */
package com.platform.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class TXGAMEUtils {
	public static final String PREFERENCE_NAME = "TXGAMEUtils";

	/**
	 * Removes the key with a synchronous commit; unlike the put helpers, the commit result is not
	 * returned.
	 */
	public static void remove(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		editor.commit();
	}

	public static boolean putString(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	public static String getString(Context context, String key,
			String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}

	/**
	 * A missing key gives null here, so callers must check before using the value.
	 */
	public static String getString(Context context, String key) {
		return getString(context, key, null);
	}

	public static boolean putInt(Context context, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getInt(key, defaultValue);
	}

	/**
	 * -1 is the missing-key default, so a stored -1 cannot be told apart from an absent key.
	 */
	public static int getInt(Context context, String key) {
		return getInt(context, key, -1);
	}

	public static boolean putLong(Context context, String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	public static long getLong(Context context, String key, long defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getLong(key, defaultValue);
	}

	public static long getLong(Context context, String key) {
		return getLong(context, key, -1);
	}

	public static boolean putFloat(Context context, String key, float value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(key, value);
		return editor.commit();
	}

	public static float getFloat(Context context, String key, float defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getFloat(key, defaultValue);
	}

	public static float getFloat(Context context, String key) {
		// Same -1 default as getInt and getLong, so a stored -1.0 looks like a missing key.
		return getFloat(context, key, -1);
	}

	public static boolean putBoolean(Context context, String key,
			boolean value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean getBoolean(Context context, String key,
			boolean defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean(key, defaultValue);
	}

	/**
	 * Missing keys read as false, the same as a stored false.
	 */
	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}
	/**
	 * Treats id as a directory path and saved as the file name without extension. mkdir creates
	 * only the last level of that path.
	 */
	public static void storeImageToSDCARD(Bitmap colorImage, String saved,
			String id) {
		File file = new File(id);
		if (!file.exists()) {
			file.mkdir();
		}
		File avatarImage = new File(file, saved + ".png"); // 保存的文件路径
		// An existing file with the same name is left untouched, so a new image under an old name
		// is never written.
		if (!avatarImage.exists()) {
			try {
				avatarImage.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(
						avatarImage);
				colorImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.flush();
				outputStream.close();
			} catch (Exception e) {
				// Any failure while creating or writing is printed and the partial file removed,
				// so a later call writes it again; nothing reaches the caller.
				e.printStackTrace();
				avatarImage.delete();
			}
		}
	}
}
