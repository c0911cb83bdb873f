// Stand-in for AndroidX's ColorUtils: relative luminance of a colour.
package androidx.core.graphics;

public final class ColorUtils {
    /** Relative luminance 0..1 of the colour's sRGB channels (alpha ignored). */
    public static double calculateLuminance(int color) {
        return 0.2126 * linear(color >> 16) + 0.7152 * linear(color >> 8) + 0.0722 * linear(color);
    }

    private static double linear(int channel) {
        double c = (channel & 0xff) / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
