/*
 * Stand-in for the union host's BJImageUtils: images from the app's assets.
 */
package com.ck.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class BJImageUtils {
	public static Bitmap getImageFromAssetsFile(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public static Drawable getDrawableFromAssetFile(Context context, String path) {
		return new BitmapDrawable(context.getResources(), getImageFromAssetsFile(context, path));
	}
}
