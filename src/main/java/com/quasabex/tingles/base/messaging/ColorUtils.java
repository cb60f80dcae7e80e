package com.quasabex.tingles.base.messaging;

/**
 * Helper methods for color resources.
 */
public class ColorUtils {
    /**
     * Returns {@code baseColor} with its alpha channel replaced by {@code newAlpha}.
     *
     * @param baseColor the base color
     * @param newAlpha  the alpha-value you want the final color to hold [0...255]
     * @return the same color as {@code baseColor} but with the specified {@code newAlpha} value
     */
    public static int withAlpha(int baseColor, int newAlpha) {
        final int newColor = 0x00FFFFFF & baseColor; // Ignore any alpha from the color.
        // Only the low 8 bits of newAlpha survive the shift: 0x1FF gives 0xFF and 256 gives 0.
        // Values outside 0..255 are not rejected.
        final int newAlphaShifted = newAlpha << 24; // Shift the alpha to the most significant byte
        // Example: withAlpha(0x80FF0000, 0x40) returns 0x40FF0000.
        return newColor | newAlphaShifted; // Combine the two
    }
}
