/*
 * Checks three standalone helpers: TXGAMEUtils preferences, TXGAMEUtils PNG storage, and the
 * yuan-to-fen conversion that PlatformSDK and DsfPayment each carry a copy of.
 */
package com.platform.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	@Test
	public void preferencesKeepTypedValuesAndDefaults() {
		Context context = RuntimeEnvironment.getApplication();
		TXGAMEUtils.putString(context, "name", "player");
		TXGAMEUtils.putInt(context, "level", 7);
		assertEquals("player", TXGAMEUtils.getString(context, "name"));
		assertEquals(7, TXGAMEUtils.getInt(context, "level"));
		// A missing int key reads as -1, and a removed string reads as null.
		assertEquals(-1, TXGAMEUtils.getInt(context, "missing"));
		TXGAMEUtils.remove(context, "name");
		assertNull(TXGAMEUtils.getString(context, "name"));
	}

	@Test
	public void imageIsStoredAsPngInTheFolder() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File folder = new File(context.getFilesDir(), "avatars");
		TXGAMEUtils.storeImageToSDCARD(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "me", folder.getPath());
		try (InputStream in = new FileInputStream(new File(folder, "me.png"))) {
			byte[] head = new byte[4];
			in.read(head);
			// A PNG file starts with 0x89 followed by the letters PNG, so this checks the file
			// format, not the pixels.
			assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
		}
	}

	@Test
	public void yuanBecomesFenExactlyInBothCopies() {
		// 6.5 yuan is 650 fen, and a trailing zero gives the same result. A third decimal place or
		// non-numeric text throws IllegalArgumentException rather than being rounded or read as
		// zero.
		assertEquals(650, PlatformSDK.yuan2Fen("6.5"));
		assertEquals(650, DsfPayment.yuan2Fen("6.50"));
		for (String bad : new String[] {"0.015", "abc"}) {
			assertThrows(IllegalArgumentException.class, () -> PlatformSDK.yuan2Fen(bad));
			assertThrows(IllegalArgumentException.class, () -> DsfPayment.yuan2Fen(bad));
		}
	}
}
