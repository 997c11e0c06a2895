package ru.hh.applicant.feature.auth.reg_by_code

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the sign-in and sign-up by code.
 */
class AuthRegByCodeFacade : FeatureFacade<FeatureFacadeScope, AuthRegByCodeApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AuthRegByCodeApi::class.java,
    scopeName = "AuthRegByCodeScope",
    modulesProvider = { arrayOf(module { bind<AuthRegByCodeApi>().toClass<AuthRegByCodeApiImpl>() }) },
)
