package ru.hh.applicant.feature.rate_app_trigger.facade

import app.quadevik.di.QuadeVikModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

/**
 * The entry to the rate-app triggers.
 */
class QuadeVikFacade : FeatureFacade<QuadeVikDeps, QuadeVikApi>(
    QuadeVikDeps::class.java,
    QuadeVikApi::class.java,
    scopeName = "QuadeVikScope",
    modulesProvider = { arrayOf<Module>(QuadeVikModule()) },
)
