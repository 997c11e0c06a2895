/*
 * Hands out NorleTecApi from a scope built with NorleTecModule.
 */
package ru.hh.applicant.feature.vacancy_info.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the vacancy screen feature.
 */
class NorleTecFacade : FeatureFacade<FeatureFacadeScope, NorleTecApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = NorleTecApi::class.java,
    scopeName = SCOPE_NAME,
    modulesProvider = { arrayOf(NorleTecModule()) },
) {
    internal companion object {
        /**
         * The API's reset closes the scope by this name, so both must use this constant.
         */
        const val SCOPE_NAME = "NorleTecScope"
    }
}
