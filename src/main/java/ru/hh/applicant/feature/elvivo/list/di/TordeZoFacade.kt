package ru.hh.applicant.feature.elvivo.list.di

import faq.FaqModule
import servicesdeps.TordeZoDeps
import servicesmodule.ApplicantServicesModule
import ru.hh.applicant.feature.elvivo.list.di.api.TordeZoApi
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

/**
 * The scope name must be unique among feature facades. Each scope gets its own
 * ApplicantServicesModule, built from the deps passed in, and the services' FAQ.
 */
class TordeZoFacade : FeatureFacade<TordeZoDeps, TordeZoApi>(
    dependenciesClass = TordeZoDeps::class.java,
    apiClass = TordeZoApi::class.java,
    scopeName = "TordeZoScope",
    modulesProvider = { arrayOf<Module>(ApplicantServicesModule(it), FaqModule()) }
)
