package com.quasabex.tingles.player.download

import kotlin.math.abs

 object ByteCountFormatter {


     /**
      * Formats the given number of bytes as a string. Units are 1000 based, so eg. 1000 bytes is
      * represented as 1 kB.
      *
      * @param bytes any positive or negative count of bytes
      * @return the string representation, e.g. 12 B, 1 kB or 1.5 GB.
      */
     fun formatBytes(bytes: Long): String {
         val prefix = if (bytes < 0) "-" else ""
         // Long.MIN_VALUE has no positive counterpart, so it is clamped before abs().
         var value = abs(if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else bytes)
         if (value < 1000L) {
             return "$bytes B"
         }
         // 999950 switches units before one decimal would round to 1000.0.
         if (value < 999950L) {
             return String.format("%s%.1f kB", prefix, (value / 1e3))
         }
         // Integer division, so each step truncates. For example, 1,500,000,000 becomes 1500 here
         // and prints 1.5 GB.
         value /= 1000
         if (value < 999950L) {
             return String.format("%s%.1f MB", prefix, (value / 1e3))
         }
         value /= 1000
         if (value < 999950L) {
             return String.format("%s%.1f GB", prefix, (value / 1e3))
         }
         value /= 1000
         if (value < 999950L) {
             return String.format("%s%.1f TB", prefix, (value / 1e3))
         }
         value /= 1000
         if (value < 999950L) {
             return String.format("%s%.1f PB", prefix, (value / 1e3))
         }
         // The value is in TB here, so dividing by 1e6 gives EB; Long.MAX_VALUE prints 9.2 EB.
         return String.format("%s%.1f EB", prefix, (value / 1e6))
     }
}
