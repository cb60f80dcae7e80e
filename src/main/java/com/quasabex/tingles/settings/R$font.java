/*
 * Gives each bundled font resource an int ID in the 0x7F08xxxx range. This uses the same layout as
 * the drawable IDs, with type byte 0x08.
 */
package com.quasabex.tingles.settings;

public final class R$font {
    /**
     * The seven IDs run consecutively from 0x7F080000.
     */
    public static final int cerapro = 0x7F080000;
    public static final int cerapro_black = 0x7F080001;
    public static final int cerapro_bold = 0x7F080002;
    public static final int cerapro_light = 0x7F080003;
    public static final int cerapro_medium = 0x7F080004;
    public static final int cerapro_regular = 0x7F080005;
    public static final int cerapro_thin = 0x7F080006;

    private R$font() {
    }
}
