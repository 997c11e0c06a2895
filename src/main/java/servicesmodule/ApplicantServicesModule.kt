package servicesmodule

import ru.hh.applicant.feature.elvivo.faq.data.remote.ApplicantServiceFAQApi
import ru.hh.applicant.feature.elvivo.faq.data.remote.ApplicantServiceFAQApiProvider
import ru.hh.applicant.feature.elvivo.list.data.remote.api.TordeZoApi
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepositoryImpl
import ru.hh.applicant.feature.elvivo.list.di.TordeZoNetworkApiProvider
import servicesdeps.TordeZoDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The applicant services' scope: the app's deps, the services and their FAQ api on the app's API host, and one
 * repository per scope, so its cache is shared by the feature's screens.
 */
internal class ApplicantServicesModule(deps: TordeZoDeps) : Module() {
    init {
        bind<TordeZoDeps>().toInstance(deps)
        bind<TordeZoApi>().toProvider(TordeZoNetworkApiProvider::class).providesSingleton()
        bind<ApplicantServiceFAQApi>().toProvider(ApplicantServiceFAQApiProvider::class).providesSingleton()
        bind<TordeZoRepository>().toClass<TordeZoRepositoryImpl>().singleton()
    }
}
