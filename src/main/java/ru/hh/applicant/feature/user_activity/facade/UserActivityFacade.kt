/*
 * Pairs UserActivityDependencies with UserActivityApi under the scope UserActivityScope, whose
 * bindings come from UserActivityModule.
 */
package ru.hh.applicant.feature.user_activity.facade

import ru.hh.shared.core.di.FeatureFacade

class UserActivityFacade : FeatureFacade<UserActivityDependencies, UserActivityApi>(
    dependenciesClass = UserActivityDependencies::class.java,
    apiClass = UserActivityApi::class.java,
    scopeName = "UserActivityScope",
    modulesProvider = { arrayOf(UserActivityModule()) },
)
