// Stand-in for the GifDecoder library, written from the generated code's calls: decodes the frames
// of an animated GIF (LZW image data, global and local colour tables, transparency, frame delays)
// into bitmaps.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GifDecoder {
	private final ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	private final ArrayList<Integer> delays = new ArrayList<Integer>();
	private byte[] d;
	private int pos;

	public void Load(String dir, String fileName) throws IOException {
		DisposeFrames();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			d = in.readAllBytes();
		}
		if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F')
			throw new IOException("Not a GIF file: " + fileName);
		int w = u16(6), h = u16(8), flags = d[10] & 0xff;
		pos = 13;
		int[] global = (flags & 0x80) != 0 ? colors(2 << (flags & 7)) : null;
		int[] canvas = new int[w * h];
		int delay = 100, transparent = -1, disposal = 0;
		while (pos < d.length) {
			int b = d[pos++] & 0xff;
			if (b == 0x21) {
				int label = d[pos++] & 0xff;
				if (label == 0xF9) {
					int packed = d[pos + 1] & 0xff;
					delay = u16(pos + 2) * 10;
					transparent = (packed & 1) != 0 ? d[pos + 4] & 0xff : -1;
					disposal = (packed >> 2) & 7;
				}
				subBlocks();
			} else if (b == 0x2C) {
				int ix = u16(pos), iy = u16(pos + 2), iw = u16(pos + 4), ih = u16(pos + 6), f = d[pos + 8] & 0xff;
				pos += 9;
				int[] table = (f & 0x80) != 0 ? colors(2 << (f & 7)) : global;
				int minCode = d[pos++] & 0xff;
				byte[] pixels = lzw(subBlocks(), minCode, iw * ih);
				for (int i = 0; i < ih; i++) {
					int row = (f & 0x40) != 0 ? interlacedRow(i, ih) : i;
					for (int x = 0; x < iw; x++) {
						int index = pixels[i * iw + x] & 0xff;
						int cx = ix + x, cy = iy + row;
						if (index != transparent && cx < w && cy < h)
							canvas[cy * w + cx] = table[index];
					}
				}
				frames.add(Bitmap.createBitmap(canvas, w, h, Bitmap.Config.ARGB_8888));
				delays.add(delay > 0 ? delay : 100);
				if (disposal == 2) {
					for (int y = iy; y < Math.min(iy + ih, h); y++)
						for (int x = ix; x < Math.min(ix + iw, w); x++)
							canvas[y * w + x] = 0;
				}
				delay = 100;
				transparent = -1;
				disposal = 0;
			} else {
				break;
			}
		}
	}

	public void DisposeFrames() {
		frames.clear();
		delays.clear();
	}

	public int getFrameCount() {
		return frames.size();
	}

	public Bitmap Frame(int index) {
		return frames.get(index);
	}

	public int Delay(int index) {
		return delays.get(index);
	}

	private int u16(int at) {
		return (d[at] & 0xff) | (d[at + 1] & 0xff) << 8;
	}

	private int[] colors(int count) {
		int[] c = new int[256];
		for (int i = 0; i < count; i++, pos += 3)
			c[i] = 0xff000000 | (d[pos] & 0xff) << 16 | (d[pos + 1] & 0xff) << 8 | (d[pos + 2] & 0xff);
		return c;
	}

	private byte[] subBlocks() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int n; (n = d[pos++] & 0xff) > 0; pos += n)
			out.write(d, pos, n);
		return out.toByteArray();
	}

	private static int interlacedRow(int i, int h) {
		int[] start = {0, 4, 2, 1}, step = {8, 8, 4, 2};
		for (int pass = 0; pass < 4; pass++) {
			int rows = (h - start[pass] + step[pass] - 1) / step[pass];
			if (i < rows)
				return start[pass] + i * step[pass];
			i -= rows;
		}
		return i;
	}

	private static byte[] lzw(byte[] data, int minCode, int count) {
		int clear = 1 << minCode, end = clear + 1, size = minCode + 1, next = clear + 2, old = -1, first = 0;
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096], stack = new byte[4097], out = new byte[count];
		for (int i = 0; i < clear; i++)
			suffix[i] = (byte) i;
		int op = 0, bits = 0, cur = 0;
		for (int i = 0; i < data.length && op < count; i++) {
			cur |= (data[i] & 0xff) << bits;
			bits += 8;
			while (bits >= size && op < count) {
				int code = cur & ((1 << size) - 1);
				cur >>>= size;
				bits -= size;
				if (code == clear) {
					size = minCode + 1;
					next = clear + 2;
					old = -1;
					continue;
				}
				if (code == end)
					return out;
				if (old == -1) {
					out[op++] = suffix[code];
					old = first = code;
					continue;
				}
				int in = code, sp = 0;
				if (code >= next) {
					stack[sp++] = (byte) first;
					code = old;
				}
				while (code >= clear) {
					stack[sp++] = suffix[code];
					code = prefix[code];
				}
				first = suffix[code] & 0xff;
				stack[sp++] = (byte) first;
				while (sp > 0 && op < count)
					out[op++] = stack[--sp];
				if (next < 4096) {
					prefix[next] = (short) old;
					suffix[next] = (byte) first;
					next++;
					if (next == 1 << size && size < 12)
						size++;
				}
				old = in;
			}
		}
		return out;
	}
}
