/*
 * Checks that the share detector flags two kinds of URI: file URIs that resolve into the app's own
 * data folder, and content URIs under an authority that starts with the app's package name.
 * Sibling files next to the data folder and content from other providers are not flagged.
 */
package com.meltarix.portal.android.mail.compose.attachment.security

import android.app.Application
import android.net.Uri
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurreptitiousIntentShareDetectorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val detector = SurreptitiousIntentShareDetector(context)

    @Test
    fun filesInsideTheAppsDataFolderAreCaughtEvenBehindDotDot() {
        val dataDir = File(context.applicationInfo.dataDir)
        val outside = File(dataDir.parentFile, "shared.txt")

        assertTrue(detector.isSurreptitious(Uri.fromFile(File(dataDir, "databases/mail.db"))))
        // The raw path starts outside the data folder and only lands inside once the ".." step is
        // collapsed, so the assertion expects the detector to judge the resolved path.
        assertTrue(detector.isSurreptitious(Uri.parse("file://" + outside.path + "/../" + dataDir.name + "/shared_prefs/a.xml")))
        assertFalse(detector.isSurreptitious(Uri.fromFile(outside)))
        assertTrue(detector.isSurreptitious(Uri.parse("content://" + context.packageName + ".provider/files/a")))
        assertFalse(detector.isSurreptitious(Uri.parse("content://media/external/images/1")))
    }
}
