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
) {

    /**
     * The profile feature as its callers see it: the API over the feature's state and news.
     */
    val feature: ProfileApi
        get() = api()
}
