/*
 * Maps seven font names to the int values 0x7f080000 through 0x7f080006, one apart with no holes,
 * and a private constructor blocks instances.
 */
package com.quasabex.tingles.auth;

public final class R$font {
  public static final int cerapro = 0x7f080000;
  
  public static final int cerapro_black = 0x7f080001;
  
  public static final int cerapro_bold = 0x7f080002;
  
  public static final int cerapro_light = 0x7f080003;
  
  public static final int cerapro_medium = 0x7f080004;
  
  public static final int cerapro_regular = 0x7f080005;
  
  public static final int cerapro_thin = 0x7f080006;
  
  private R$font() {}
}
