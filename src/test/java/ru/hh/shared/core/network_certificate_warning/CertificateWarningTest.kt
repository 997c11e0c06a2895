/*
 * Installs certificateWarningModule into AppScope, then asks the facade's warning source for its
 * screen and expects the certificate warning screen. The module is installed before the facade is
 * created. tearDown resets Toothpick, so the scope does not carry over into other tests.
 */
package ru.hh.shared.core.network_certificate_warning

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.network_certificate_warning.outer.certificateWarningModule
import screens.RootScreens
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class CertificateWarningTest {

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `a device whose trusted roots lack the hosts' root certificate gets the warning screen`() {
        // The test host's trust store is the JDK's, which holds no such root.
        Toothpick.openScope(APP_SCOPE).installModules(certificateWarningModule())

        val screen = CertificateWarningFeatureFacade().create().getWarningScreen().blockingGet()

        assertTrue(screen is RootScreens.CertificateWarningScreen)
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
