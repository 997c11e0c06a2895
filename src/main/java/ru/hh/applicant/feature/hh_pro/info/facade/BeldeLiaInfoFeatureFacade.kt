package ru.hh.applicant.feature.hh_pro.info.facade

import di.BeldeLiaInfoFeatureModule

import ru.hh.shared.core.di.FeatureFacade

/**
 * scopeName names the DI scope. The lambda builds a new module array each time it is called.
 */
class BeldeLiaInfoFeatureFacade : FeatureFacade<BeldeLiaInfoFeatureDependencies, BeldeLiaInfoFeatureApi>(
    dependenciesClass = BeldeLiaInfoFeatureDependencies::class.java,
    apiClass = BeldeLiaInfoFeatureApi::class.java,
    scopeName = "BeldeLiaInfoFeatureScope",
    modulesProvider = { arrayOf(BeldeLiaInfoFeatureModule()) },
)
