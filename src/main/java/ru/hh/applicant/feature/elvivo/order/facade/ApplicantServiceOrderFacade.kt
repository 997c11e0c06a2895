/*
 * Configures a FeatureFacade with the navigation and API types, the scope name
 * ApplicantServiceOrderScope and a modules provider that yields one
 * ApplicantServiceOrderFacadeModule.
 */
package ru.hh.applicant.feature.elvivo.order.facade

import facadedi.ApplicantServiceOrderFacadeModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

internal class ApplicantServiceOrderFacade : FeatureFacade<ApplicantServiceOrderNavigation, ApplicantServiceOrderFeatureApi>(
    ApplicantServiceOrderNavigation::class.java,
    ApplicantServiceOrderFeatureApi::class.java,
    scopeName = "ApplicantServiceOrderScope",
    modulesProvider = { arrayOf<Module>(ApplicantServiceOrderFacadeModule()) }
)
