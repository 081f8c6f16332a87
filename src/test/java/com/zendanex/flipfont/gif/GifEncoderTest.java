/*
 * Encodes Android bitmaps with GifEncoder and decodes the result with the JDK's ImageIO GIF
 * reader, so an independent decoder judges the output. It checks the header, frame count, pixel
 * colours, per-frame delay and looping extension. It also checks every pixel of a frame busy
 * enough to fill the LZW table.
 */
package com.zendanex.flipfont.gif;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

@RunWith(RobolectricTestRunner.class)
public class GifEncoderTest {

    /**
     * Runs the encoder's calls in this order: frame rate, configure and prepare, then start on the
     * stream, each frame, and finish before the bytes are read.
     */
    private static byte[] encode(int fps, Bitmap... frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        encoder.setFrameRate(fps);
        encoder.configure();
        encoder.prepare();
        encoder.start(out);
        for (Bitmap frame : frames) {
            encoder.addFrame(frame);
        }
        encoder.finish();
        return out.toByteArray();
    }

    /** Decodes with the JDK's own GIF reader. */
    private static ImageReader read(byte[] gif) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(gif)));
        return reader;
    }

    /**
     * Returns the first direct child with that node name. A missing one fails the test with
     * AssertionError instead of returning null.
     */
    private static Node child(Node node, String name) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (name.equals(c.getNodeName())) {
                return c;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * A missing attribute makes getNamedItem return null, and this then throws
     * NullPointerException.
     */
    private static String attribute(Node node, String name) {
        return node.getAttributes().getNamedItem(name).getNodeValue();
    }

    @Test
    public void writesALoopingTwoFrameGif89aWithTheFramesColours() throws Exception {
        Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);

        byte[] gif = encode(10, red, blue);

        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        ImageReader reader = read(gif);
        assertEquals(2, reader.getNumImages(true));
        // Pixel (3, 2) lies inside the 6x4 frame; the mask drops the alpha byte that getRGB puts
        // on top.
        assertEquals(0xff0000, reader.read(0).getRGB(3, 2) & 0xffffff);
        assertEquals(0x0000ff, reader.read(1).getRGB(3, 2) & 0xffffff);
        Node frame = reader.getImageMetadata(1).getAsTree("javax_imageio_gif_image_1.0");
        // 10 frames a second: 10 hundredths of a second each
        assertEquals("10", attribute(child(frame, "GraphicControlExtension"), "delayTime"));
        // The NETSCAPE application extension is the block GIF readers take as the loop
        // instruction. It is looked for in the first frame's metadata.
        Node loop = child(child(reader.getImageMetadata(0).getAsTree("javax_imageio_gif_image_1.0"),
                "ApplicationExtensions"), "ApplicationExtension");
        assertEquals("NETSCAPE", attribute(loop, "applicationID"));
    }

    @Test
    public void busyFrameKeepsEveryPixelThroughWiderCodesAndTableResets() throws Exception {
        // 256 colours that the palette holds exactly, scattered so the LZW table fills up
        int[] colours = new int[256];
        for (int i = 0; i < 256; i++) {
            // Red and green take even 5-bit values 0..30 from the low and high nibble of i, so all
            // 256 colours differ. Blue is i*7 & 31.
            colours[i] = Color.rgb(expand((i & 15) * 2), expand((i >> 4) * 2), expand(i * 7 & 31));
        }
        int size = 120;
        int[] pixels = new int[size * size];
        // Seed 1 keeps the 14,400 pixels the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = colours[random.nextInt(256)];
        }
        Bitmap frame = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);

        BufferedImage back = read(encode(5, frame)).read(0);

        for (int i = 0; i < pixels.length; i++) {
            // Index i maps to x = i % 120, y = i / 120, so i = 121 is (1, 1).
            assertEquals("pixel " + i, pixels[i] & 0xffffff, back.getRGB(i % size, i / size) & 0xffffff);
        }
    }

    /**
     * Widens a 5-bit channel to 8 bits by repeating its top bits: 31 gives 248 | 7 = 255, 30 gives
     * 240 | 7 = 247, and 0 stays 0.
     */
    private static int expand(int five) {
        return five << 3 | five >> 2;
    }
}
