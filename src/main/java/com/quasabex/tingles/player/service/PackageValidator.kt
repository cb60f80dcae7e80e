package com.quasabex.tingles.player.service

import android.content.Context
import android.os.Process
import org.xmlpull.v1.XmlPullParser

/**
 * Decides which apps may browse the media service: this app, the system, and the packages named
 * (attribute `package`) in the given xml resource.
 */
class PackageValidator(private val context: Context, xmlResId: Int) {
    private val allowedPackages = mutableSetOf<String>()

    init {
        val parser = context.resources.getXml(xmlResId)
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    parser.getAttributeValue(null, "package")?.let { allowedPackages.add(it) }
                }
            }
        } finally {
            parser.close()
        }
    }

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean =
            callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID ||
                    callingPackage == context.packageName || callingPackage in allowedPackages
}
