package ru.hh.shared.core.network_certificate_warning

import io.reactivex.Maybe
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * What the rest of the app asks of the warning about the device's missing root certificates.
 */
interface CertificateWarningApi {

    /**
     * The warning's screen when this device needs it; empty when it doesn't.
     */
    fun getWarningScreen(): Maybe<Screen>
}
