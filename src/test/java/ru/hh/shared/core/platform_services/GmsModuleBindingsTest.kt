/*
 * Builds AppScope from GmsModule plus a binding for the application Context, then resolves
 * AppLinkSource and PlatformFaceDetector from it. The scope is opened in a field initializer, so
 * each test gets a new one, and tearDown drops it with Toothpick.reset. Under Robolectric the
 * detector resolves to FallbackFaceDetector.
 */
package ru.hh.shared.core.platform_services

import android.content.Context
import facedetection.PlatformFaceDetector
import flavor.GmsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource
import ru.hh.shared.core.platform_services.fallback.vision.FallbackFaceDetector
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/** What the app scope hands out for the store link and the face detector, as GmsModule binds them. */
@RunWith(RobolectricTestRunner::class)
class GmsModuleBindingsTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = Toothpick.openScope("AppScope").installModules(GmsModule(), module { bind<Context>().toInstance(context) })

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `the store link names the app and a device without Google services gets the platform face detector`() {
        val link = scope.getInstance(AppLinkSource::class.java).getLink()

        // Both links carry the package name: the market scheme is primary and the web store page
        // is the fallback.
        assertEquals("market://details?id=${context.packageName}", link.primaryLink)
        assertEquals("https://play.google.com/store/apps/details?id=${context.packageName}", link.fallbackLink)
        assertTrue(scope.getInstance(PlatformFaceDetector::class.java) is FallbackFaceDetector)
    }
}
