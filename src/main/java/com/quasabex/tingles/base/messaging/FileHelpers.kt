package com.quasabex.tingles.base.messaging

import java.io.File
import java.io.IOException

object FileHelpers {
    /** Deletes a file or a folder with all it holds; a missing file is no error. */
    fun delete(file: File) {
        if (file.exists() && !file.deleteRecursively()) throw IOException("Couldn't delete $file")
    }
}
