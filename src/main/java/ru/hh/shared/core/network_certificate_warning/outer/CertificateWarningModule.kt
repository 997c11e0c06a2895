package ru.hh.shared.core.network_certificate_warning.outer

import ru.hh.shared.core.network_certificate_warning.CertificateWarningApi
import ru.hh.shared.core.network_certificate_warning.CertificateWarningApiImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The certificate warning's binding in the app scope, where its facade finds it.
 */
fun certificateWarningModule(): Module = module {
    bind<CertificateWarningApi>().toClass<CertificateWarningApiImpl>().singleton()
}
