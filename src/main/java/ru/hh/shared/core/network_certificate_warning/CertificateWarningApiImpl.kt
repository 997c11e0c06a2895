package ru.hh.shared.core.network_certificate_warning

import io.reactivex.Maybe
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.hh.shared.core.ui.framework.navigation.Screen
import screens.RootScreens
import toothpick.InjectConstructor

/**
 * The warning is needed when the device's trusted roots (the system's and the user's) lack the
 * root certificate that the app's hosts are signed under.
 */
@InjectConstructor
class CertificateWarningApiImpl : CertificateWarningApi {

    override fun getWarningScreen(): Maybe<Screen> = Maybe.fromCallable {
        if (hasRootCertificate()) null else RootScreens.CertificateWarningScreen()
    }

    private fun hasRootCertificate(): Boolean {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers
            .filterIsInstance<X509TrustManager>()
            .flatMap { it.acceptedIssuers.asList() }
            .any { ROOT_CERTIFICATE_NAME in it.subjectX500Principal.name }
    }

    private companion object {
        const val ROOT_CERTIFICATE_NAME = "CN=Russian Trusted Root CA"
    }
}
