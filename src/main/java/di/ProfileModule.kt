package di

import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApi
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApiProvider
import ru.hh.applicant.feature.profile.network.repository.ResumeProfileRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The profile feature's scope: one profile API, repository and feature for as long as it lives.
 */
internal class ProfileModule : Module() {
    init {
        bind<ProfileNetworkApi>().toProvider(ProfileNetworkApiProvider::class).providesSingleton()
        bind<ResumeProfileRepository>().singleton()
        bind<ProfileFeature>().singleton()
    }
}
