/*
 * Turns Bitmaps into a GIF stream on a caller-owned OutputStream. start writes the signature. The
 * first addFrame after start or prepare adds the logical screen, sized from that frame, and the
 * looping extension. Every addFrame writes a delay block, an image descriptor, its own palette
 * from buildPalette, and LZW codes from writeLzw over indexPixels. finish writes the trailer and
 * detaches the stream without closing it. setFrameRate must come before the frames it should time,
 * and configure before the first frame. One instance encodes one stream at a time, since the LZW
 * fields are shared scratch state.
 */
package com.zendanex.flipfont.gif;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an animated GIF89a: start, then addFrame for each frame, then finish. Each frame gets its
 * own 256-colour palette (median cut) and LZW-compressed pixels; the animation loops forever.
 */
public class GifEncoder {

    /**
     * This is the most codes a GIF decoder keeps, with 12-bit codes. When it is reached, writeLzw
     * emits a clear code and starts the table over.
     */
    private static final int MAX_CODES = 4096;
    /**
     * A prime table size, larger than the 3838 entries the table can ever hold (4096 minus the 258
     * reserved codes). Because of that, linear probing always finds a free slot.
     */
    private static final int HASH_SIZE = 5003;

    private OutputStream out;
    /** Delay between frames, in hundredths of a second. */
    private int delay;
    /** Times the animation plays after the first; 0 loops forever. */
    private int repeat;
    private boolean firstFrame;

    /**
     * Frames follow each other at this many frames a second.
     */
    public void setFrameRate(int fps) {
        if (fps > 0) {
            // For example, 30 fps gives round(3.33) = 3 hundredths of a second per frame. A zero
            // or negative rate leaves the delay as it was.
            delay = Math.round(100f / fps);
        }
    }

    /**
     * Loops the animation forever.
     */
    public void configure() {
        repeat = 0;
    }

    /**
     * The next frame added is the first one, which also writes the screen size and loop count.
     */
    public void prepare() {
        firstFrame = true;
    }

    public boolean start(OutputStream os) {
        out = os;
        // The screen descriptor waits for the first frame, because its size comes from that
        // bitmap.
        firstFrame = true;
        try {
            writeString("GIF89a");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean addFrame(Bitmap bitmap) {
        // Returns false before start or after finish, when out is null.
        if (out == null || bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            if (firstFrame) {
                // The logical screen size is taken from this first frame and written
                // little-endian. Later frames are placed at 0,0 with their own sizes.
                writeShort(w);
                writeShort(h);
                // no global colour table, 8 bits of colour resolution
                out.write(new byte[] { 0x70, 0, 0 });
                // Application extension: introducer, label, and block size 11, followed by the
                // loop sub-block (size 3, id 1, repeat count, terminator).
                out.write(0x21);
                out.write(0xff);
                out.write(11);
                writeString("NETSCAPE2.0");
                out.write(new byte[] { 3, 1 });
                writeShort(repeat);
                out.write(0);
                firstFrame = false;
            }
            // graphic control extension: frame delay
            out.write(new byte[] { 0x21, (byte) 0xf9, 4, 0 });
            writeShort(delay);
            // Transparent index 0, unused because the flag is off, followed by the block
            // terminator.
            out.write(new byte[] { 0, 0 });
            // image descriptor with a local 256-colour table
            out.write(0x2c);
            writeShort(0);
            writeShort(0);
            writeShort(w);
            writeShort(h);
            // Local table flag 0x80 plus size field 7 means 2^(7+1) = 256 entries. This matches
            // the 256-entry array that buildPalette returns.
            out.write(0x87);
            int[] palette = buildPalette(pixels);
            // Each entry is written as red, green and blue bytes. Entries past the last box are 0,
            // which is black.
            for (int c : palette) {
                out.write(c >> 16 & 0xff);
                out.write(c >> 8 & 0xff);
                out.write(c & 0xff);
            }
            writeLzw(indexPixels(pixels, palette));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean finish() {
        if (out == null) {
            return false;
        }
        try {
            // The GIF trailer byte.
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // With out cleared, later addFrame and finish calls return false until start is called
            // again. The stream is flushed but never closed here.
            out = null;
        }
    }

    /** A 15-bit colour cell (5 bits a channel) back to 24 bits. */
    private static int expand(int cell) {
        int r = cell >> 10 & 31, g = cell >> 5 & 31, b = cell & 31;
        // Each 5-bit value is widened by repeating its top bits, so 31 becomes 255 and 0 stays 0.
        // For example, green 16 gives 128 | 4 = 132.
        return (r << 3 | r >> 2) << 16 | (g << 3 | g >> 2) << 8 | (b << 3 | b >> 2);
    }

    private static int cell(int argb) {
        // Keeps the top 5 bits of each channel. For example, 0xFF8040 gives 31, 16 and 8, so the
        // cell is 31744 + 512 + 8 = 32264.
        return (argb >> 19 & 31) << 10 | (argb >> 11 & 31) << 5 | (argb >> 3 & 31);
    }

    /**
     * Median cut over the frame's colour cells: the box with the most cells is split at the median
     * of its widest channel until there are 256 boxes; each box gives its count-weighted mean.
     */
    private static int[] buildPalette(int[] pixels) {
        // One counter per 15-bit cell, 32768 in all.
        int[] counts = new int[32768];
        for (int p : pixels) {
            counts[cell(p)]++;
        }
        // Boxed so that Arrays.sort can take a comparator. The first n slots hold the frame's
        // distinct cells.
        Integer[] cells = new Integer[32768];
        int n = 0;
        for (int c = 0; c < counts.length; c++) {
            if (counts[c] > 0) {
                cells[n++] = c;
            }
        }
        // Box i is the slice cells[starts[i], ends[i]). Boxes stay contiguous and disjoint, so
        // sorting one box never disturbs another.
        int[] starts = new int[256], ends = new int[256];
        ends[0] = n;
        int boxes = 1;
        while (boxes < 256) {
            int widest = -1;
            for (int i = 0; i < boxes; i++) {
                // The box chosen is the one with the most distinct cells, not the most pixels. A
                // box with a single cell cannot be split.
                if (ends[i] - starts[i] > 1 && (widest < 0 || ends[i] - starts[i] > ends[widest] - starts[widest])) {
                    widest = i;
                }
            }
            if (widest < 0) {
                // Stops when every box holds one cell. A frame with 10 distinct cells ends with 10
                // boxes, and an empty frame (n = 0) ends with one empty box.
                break;
            }
            final int shift = widestChannel(cells, starts[widest], ends[widest]);
            Arrays.sort(cells, starts[widest], ends[widest],
                    (a, b) -> (a >> shift & 31) - (b >> shift & 31));
            // For example, a box [0, 7), once sorted on its widest channel, splits into [0, 3) and
            // [3, 7). The new box takes the upper half.
            int mid = (starts[widest] + ends[widest]) / 2;
            starts[boxes] = mid;
            ends[boxes] = ends[widest];
            ends[widest] = mid;
            boxes++;
        }
        int[] palette = new int[256];
        for (int i = 0; i < boxes; i++) {
            // Sums are kept in long because pixel count times 255 can pass the int range on a
            // large frame.
            long r = 0, g = 0, b = 0, total = 0;
            for (int j = starts[i]; j < ends[i]; j++) {
                int rgb = expand(cells[j]), k = counts[cells[j]];
                r += (rgb >> 16 & 0xff) * (long) k;
                g += (rgb >> 8 & 0xff) * (long) k;
                b += (rgb & 0xff) * (long) k;
                total += k;
            }
            // An empty box, which happens only for an empty frame, leaves entry 0 black.
            if (total > 0) {
                palette[i] = (int) (r / total) << 16 | (int) (g / total) << 8 | (int) (b / total);
            }
        }
        return palette;
    }

    /** The bit shift (10 red, 5 green, 0 blue) of the channel with the widest range in the box. */
    private static int widestChannel(Integer[] cells, int start, int end) {
        int best = 0, bestRange = -1;
        // Tries blue, then green, then red. The strict > keeps the first on a tie, so blue wins
        // ties.
        for (int shift = 0; shift <= 10; shift += 5) {
            int min = 31, max = 0;
            for (int j = start; j < end; j++) {
                int v = cells[j] >> shift & 31;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            if (max - min > bestRange) {
                bestRange = max - min;
                best = shift;
            }
        }
        return best;
    }

    /** Each pixel's nearest palette entry, looked up once per colour cell. */
    private static byte[] indexPixels(int[] pixels, int[] palette) {
        // Caches the result per cell, with -1 meaning not yet searched. Pixels that share a cell
        // share one palette search.
        int[] nearest = new int[32768];
        Arrays.fill(nearest, -1);
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = cell(pixels[i]);
            if (nearest[c] < 0) {
                int rgb = expand(c), best = 0, bestDistance = Integer.MAX_VALUE;
                for (int k = 0; k < palette.length; k++) {
                    int dr = (rgb >> 16 & 0xff) - (palette[k] >> 16 & 0xff);
                    int dg = (rgb >> 8 & 0xff) - (palette[k] >> 8 & 0xff);
                    int db = (rgb & 0xff) - (palette[k] & 0xff);
                    // Squared distance is enough for the comparison. The strict < keeps the lower
                    // index on ties.
                    int distance = dr * dr + dg * dg + db * db;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = k;
                    }
                }
                nearest[c] = best;
            }
            // An index from 0 to 255 fits the byte; writeLzw reads it back with & 0xff.
            indices[i] = (byte) nearest[c];
        }
        return indices;
    }

    // LZW state: codes go out least significant bit first, in sub-blocks of up to 255 bytes.
    private int bitBuffer, bitCount, codeSize, next;
    /**
     * Holds the current data sub-block. A GIF sub-block carries at most 255 bytes after its length
     * byte.
     */
    private final byte[] block = new byte[255];
    private int blockSize;

    private void writeLzw(byte[] indices) throws IOException {
        final int clear = 256, end = 257;
        // Open-addressed map from the pair (prefix code, next index) to its code. A key of -1
        // marks a free slot.
        int[] keys = new int[HASH_SIZE], codes = new int[HASH_SIZE];
        Arrays.fill(keys, -1);
        next = end + 1;
        codeSize = 9;
        bitBuffer = 0;
        bitCount = 0;
        blockSize = 0;
        // The LZW minimum code size is 8. Codes 0-255 are the palette indices, 256 is clear and
        // 257 is end. New strings start at 258 with 9-bit codes.
        out.write(8);
        // Writes a leading clear code at 9 bits.
        writeCode(clear);
        // prefix is the code of the longest string seen so far that is in the table. It starts as
        // the first index.
        int prefix = indices.length > 0 ? indices[0] & 0xff : 0;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xff;
            // prefix is at most 4095, so the key is below 2^20 and each pair gets its own key.
            int key = prefix << 8 | k;
            int slot = key % HASH_SIZE;
            while (keys[slot] != -1 && keys[slot] != key) {
                slot = (slot + 1) % HASH_SIZE;
            }
            // A known string is extended and reading goes on without output.
            if (keys[slot] == key) {
                prefix = codes[slot];
                continue;
            }
            // For an unknown string, the prefix's code is emitted and prefix+k is recorded as the
            // next code.
            writeCode(prefix);
            if (next < MAX_CODES) {
                keys[slot] = key;
                codes[slot] = next++;
            } else {
                // When the table is full, the clear code is written at the current 12-bit width.
                // Only then does the width drop back to 9, in step with the decoder's reset.
                writeCode(clear);
                Arrays.fill(keys, -1);
                next = end + 1;
                codeSize = 9;
            }
            prefix = k;
        }
        // An empty frame emits no data codes, only clear and end.
        if (indices.length > 0) {
            writeCode(prefix);
        }
        writeCode(end);
        // Pads the last partial byte with zero bits.
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xff);
        }
        flushBlock();
        // A zero-length sub-block ends the image data.
        out.write(0);
    }

    private void writeCode(int code) throws IOException {
        // bitCount is below 8 on entry and codes are at most 12 bits, so at most 19 bits are ever
        // pending. For example, clear (256) at 9 bits into an empty buffer writes byte 0 and
        // leaves 1 bit pending.
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xff);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
        // the decoder adds its entries one code later, so the wider codes start after this one
        if (next >= 1 << codeSize && codeSize < 12) {
            codeSize++;
        }
    }

    private void writeByte(int b) throws IOException {
        // A full 255-byte block goes out at once. flushBlock writes any remainder at the end of
        // the image.
        block[blockSize++] = (byte) b;
        if (blockSize == 255) {
            flushBlock();
        }
    }

    private void flushBlock() throws IOException {
        if (blockSize > 0) {
            out.write(blockSize);
            out.write(block, 0, blockSize);
            blockSize = 0;
        }
    }

    private void writeShort(int value) throws IOException {
        // Writes little-endian, as all GIF integers are.
        out.write(value & 0xff);
        out.write(value >> 8 & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Writes the low byte of each char. Only ASCII strings pass through here, giving one
            // byte per char.
            out.write(s.charAt(i));
        }
    }
}
