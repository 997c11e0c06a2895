package ru.hh.shared.core.network_certificate_warning

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the certificate warning.
 */
class CertificateWarningFeatureFacade : FeatureFacade<FeatureFacadeScope, CertificateWarningApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = CertificateWarningApi::class.java,
    scopeName = "CertificateWarningScope",
)
