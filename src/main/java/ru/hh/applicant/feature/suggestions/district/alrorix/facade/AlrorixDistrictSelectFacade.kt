package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import district.select.di.DistrictSelectModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The district select sheet: scope AlrorixDistrictSelectScope, configured from
 * DistrictSelectModule (its result publisher) and AlrorixDistrictSelectModule, exposing AlrorixDistrictSelectApi.
 */
class AlrorixDistrictSelectFacade : FeatureFacade<FeatureFacadeScope, AlrorixDistrictSelectApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AlrorixDistrictSelectApi::class.java,
    scopeName = "AlrorixDistrictSelectScope",
    modulesProvider = { arrayOf(DistrictSelectModule(), AlrorixDistrictSelectModule()) }
)
