package ru.hh.applicant.feature.suitable_vacancies.facade

import app.core.contracts.AuthPermissionsGateway
import dorvadex.DorvaDexModule
import dorvadex.OuterDependenciesModule
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the vacancies suitable for the applicant's resume. The app binds its
 * [AuthPermissionsGateway] in the app scope.
 */
class DorvaDexFacade : FeatureFacade<AuthPermissionsGateway, DorvaDexApi>(
    dependenciesClass = AuthPermissionsGateway::class.java,
    apiClass = DorvaDexApi::class.java,
    scopeName = "DorvaDexScope",
    modulesProvider = { deps -> arrayOf(OuterDependenciesModule(deps), DorvaDexModule()) },
)
