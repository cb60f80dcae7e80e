/*
 * An IOException subtype for download failures, with no extra members.
 */
package com.quasabex.tingles.player.download;

import java.io.IOException;

public final class DownloadException extends IOException {
}
