package ru.hh.applicant.feature.elvivo.payment.facade

import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the paid services' payment: its scope, which keeps one API (and so one stream of
 * payment results), and that API.
 */
class ServicePaymentFacade : FeatureFacade<ServicePaymentDeps, ServicePaymentFeatureApi>(
    dependenciesClass = ServicePaymentDeps::class.java,
    apiClass = ServicePaymentFeatureApi::class.java,
    scopeName = "ServicePaymentFeatureScope",
    modulesProvider = { arrayOf(module { bind<ServicePaymentFeatureApi>().singleton() }) },
)
