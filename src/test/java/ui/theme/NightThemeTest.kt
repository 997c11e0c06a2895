/*
 * Checks under Robolectric, with the "night" resource qualifier applied, that the root activity's
 * theme resolves the background colour to one fixed dark value. A local ApplicantServer is started
 * once for the whole class, and its host is put under ApiConstants.API_HOST_PROPERTY before any
 * activity is launched. After all tests, the property is cleared and the server is closed.
 */
package ui.theme

import android.util.TypedValue
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer

/** The launcher Activity's theme as the app picks it (ThemeStyleResolver) from the device's night mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class, qualifiers = "night")
class NightThemeTest {

    @Test
    fun `in the device's night mode the app starts in its dark theme`() {
        val controller = launchRootActivity()
        try {
            val activity = controller.get()
            awaitNode(activity) { it.tag() == "home__tab_profile" }
            // With resolveRefs set to true, references are followed, so data holds the final
            // colour and not a resource id.
            val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
            // 0xFF121212 is an ARGB Long that is beyond Int range, so toInt() gives the negative
            // Int that TypedValue.data stores.
            assertEquals(0xFF121212.toInt(), background.data)
        } finally {
            // Runs in finally so the activity is closed even when the wait or the assertion fails.
            closeRootActivity(controller)
        }
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // System properties are JVM-wide, so clearing this one keeps later test classes from
            // reading the host of a closed server.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
