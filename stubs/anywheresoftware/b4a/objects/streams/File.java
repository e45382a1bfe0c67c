// Stand-in for the B4A runtime's File: the app's folders and file streams.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	/** The app's private folder, which other apps can't read. */
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	/** Opens a file, or an asset when dir is the assets folder. */
	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName);
		return new java.io.FileInputStream(new java.io.File(dir, fileName));
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		new java.io.File(dir).mkdirs();
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.out = new FileOutputStream(new java.io.File(dir, fileName), append);
		return w;
	}

	public static class OutputStreamWrapper {
		OutputStream out;

		public void WriteBytes(byte[] data, int start, int length) throws IOException {
			out.write(data, start, length);
		}

		public void Close() throws IOException {
			out.close();
		}
	}
}
