/*
 * Binds the feature and its network API as singletons in the scope that installs this module, so
 * every UserActivityApi created there shares one feature state.
 */
package ru.hh.applicant.feature.user_activity.facade

import ru.hh.applicant.feature.user_activity.data.network.UserActivityNetworkApi
import ru.hh.applicant.feature.user_activity.data.network.di.UserActivityNetworkApiProvider
import ru.hh.applicant.feature.user_activity.domain.UserActivityFeature
import toothpick.config.Module
import toothpick.ktp.binding.bind

class UserActivityModule : Module() {
    init {
        bind<UserActivityFeature>().singleton()
        // The network API instance comes from its provider class, once per scope.
        bind<UserActivityNetworkApi>().toProvider(UserActivityNetworkApiProvider::class).singleton()
    }
}
