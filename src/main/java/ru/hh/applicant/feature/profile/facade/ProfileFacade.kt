package ru.hh.applicant.feature.profile.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the applicant's profile: the "ProfileScope" scope under the app scope, opened with
 * [ProfileFacadeModules] from the [ProfileDependencies] the app binds.
 */
class ProfileFacade : FeatureFacade<ProfileDependencies, ProfileApi>(
    dependenciesClass = ProfileDependencies::class.java,
    apiClass = ProfileApi::class.java,
    scopeName = "ProfileScope",
    modulesProvider = ProfileFacadeModules,
)
