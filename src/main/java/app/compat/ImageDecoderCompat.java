/*
 * Sets an ImageDecoder's memory size policy to the platform default rather than the low-RAM
 * policy.
 */
package app.compat;

import android.graphics.ImageDecoder;

public final class ImageDecoderCompat {
    public static void applyDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }
}
