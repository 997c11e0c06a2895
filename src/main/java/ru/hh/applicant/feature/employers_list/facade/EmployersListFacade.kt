package ru.hh.applicant.feature.employers_list.facade

import app.di.employerslist.EmployersListModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The employers list: its API finds employers on the server.
 */
class EmployersListFacade : FeatureFacade<FeatureFacadeScope, EmployersListApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = EmployersListApi::class.java,
    scopeName = "EmployersListScope",
    modulesProvider = { arrayOf(EmployersListModule()) },
)
