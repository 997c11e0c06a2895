package ru.hh.applicant.feature.auth.reg_by_code

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the sign-in and sign-up by code.
 */
class AuthRegByCodeFacade : FeatureFacade<FeatureFacadeScope, AuthRegByCodeApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AuthRegByCodeApi::class.java,
    scopeName = "AuthRegByCodeScope",
)
