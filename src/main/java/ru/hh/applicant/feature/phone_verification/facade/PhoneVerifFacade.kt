package ru.hh.applicant.feature.phone_verification.facade

import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the phone verification; one flow (phone, SMS code, confirmation) lives in its scope,
 * and a verified phone goes to the app through [PhoneVerifDeps].
 */
class PhoneVerifFacade : FeatureFacade<PhoneVerifDeps, PhoneVerifApi>(
    dependenciesClass = PhoneVerifDeps::class.java,
    apiClass = PhoneVerifApi::class.java,
    scopeName = "PhoneVerifScope",
    modulesProvider = { arrayOf(module { bind<PhoneVerifApi>().singleton() }) },
)
