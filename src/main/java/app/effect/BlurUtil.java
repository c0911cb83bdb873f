/*
 * Blurs by working on a shrunken copy: three row passes, each writing its result transposed,
 * alternate with column passes. The small result is then scaled back to the source size.
 */
package app.effect;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java: it shrinks the bitmap, runs three box blurs in each direction
 * (close to a Gaussian) and scales the result back up.
 */
public final class BlurUtil {

    /**
     * Returns a new bitmap of the same size, blurred so that each pixel spreads about radius pixels
     * (0..250). Radius 0 returns a copy.
     */
    public static Bitmap blur(int radius, Bitmap source) {
        // A non-positive radius skips all work. The result is still a new, mutable ARGB_8888 copy.
        if (radius <= 0) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Working at 1/scale of the size keeps the cost low; the upscale smooths what was lost.
        int scale = Math.max(1, Math.min(8, radius / 8));
        int w = Math.max(1, width / scale);
        int h = Math.max(1, height / scale);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        Bitmap.createScaledBitmap(source, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
        // The box radius is split over three passes and the shrink. Radius 40 at scale 5 gives
        // 40/15 = 2, and radius 250 at scale 8 gives 10. It is never below 1.
        int boxRadius = Math.max(1, radius / (3 * scale));
        for (int i = 0; i < 3; i++) {
            // Each pass blurs rows and writes them transposed, so two passes cover both directions.
            boxPass(pixels, temp, w, h, boxRadius);
            // The second call swaps width and height. It reads the transposed rows and writes them
            // back in the original layout, so pixels is upright after each iteration.
            boxPass(temp, pixels, h, w, boxRadius);
        }
        Bitmap small = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        // At scale 1 the small bitmap already has the source size and is returned as is.
        return scale == 1 ? small : Bitmap.createScaledBitmap(small, width, height, true);
    }

    // Averages each row over 2r+1 pixels (edges repeated) with a running sum, writing out transposed.
    private static void boxPass(int[] in, int[] out, int w, int h, int r) {
        // Integer division truncates each average. With r = 1, a window summing 10 gives 10/3 = 3.
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                // The window is first filled for x = 0. Indices below 0 or past the row repeat the
                // edge pixel.
                int c = in[row + Math.min(w - 1, Math.max(i, 0))];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                // Alpha is read with >>> so it stays 0..255, and each channel average fits its 8
                // bits again.
                out[x * h + y] = (a / div) << 24 | (red / div) << 16 | (green / div) << 8 | blue / div;
                // Moving x by one adds the pixel entering at x+r+1 and drops the one leaving at
                // x-r. Both are clamped like the first window.
                int add = in[row + Math.min(x + r + 1, w - 1)];
                int drop = in[row + Math.max(x - r, 0)];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xFF) - ((drop >> 16) & 0xFF);
                green += ((add >> 8) & 0xFF) - ((drop >> 8) & 0xFF);
                blue += (add & 0xFF) - (drop & 0xFF);
            }
        }
    }
}
