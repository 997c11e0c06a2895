package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The district select sheet: scope AlrorixDistrictSelectScope, configured from
 * AlrorixDistrictSelectModule and exposing AlrorixDistrictSelectApi.
 */
class AlrorixDistrictSelectFacade : FeatureFacade<FeatureFacadeScope, AlrorixDistrictSelectApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AlrorixDistrictSelectApi::class.java,
    scopeName = "AlrorixDistrictSelectScope",
    modulesProvider = { arrayOf(AlrorixDistrictSelectModule()) }
)
