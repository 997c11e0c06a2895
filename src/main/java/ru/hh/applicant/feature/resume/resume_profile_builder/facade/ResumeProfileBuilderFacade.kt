/*
 * Declares the feature's facade by passing FeatureFacade the LocationSuggestRouter and
 * ResumeProfileBuilderApi classes, a scope name string, and a lambda that builds a new
 * ResumeProfileBuilderModule array each time it is invoked.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.facade

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.di.FeatureFacade
import suggest.contract.LocationSuggestRouter
import di.ResumeProfileBuilderModule
import toothpick.config.Module
import unnamed.ResumeProfileBuilderApi

@StabilityInferred(parameters = 1)
class ResumeProfileBuilderFacade :
    FeatureFacade<LocationSuggestRouter, ResumeProfileBuilderApi>(
        LocationSuggestRouter::class.java,
        ResumeProfileBuilderApi::class.java,
        "ResumeProfileBuilderScope",
        { arrayOf<Module>(ResumeProfileBuilderModule()) },
    )
