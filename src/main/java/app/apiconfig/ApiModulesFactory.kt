package app.apiconfig

import javax.inject.Provider
import kotlin.reflect.KClass
import ru.hh.applicant.core.vacancy_network.network.VacancyListHttpApi
import ru.hh.applicant.core.vacancy_network.network.VacancyListHttpApiProvider
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.remote_config.data.remote.AppSettingsApi
import ru.hh.shared.core.remote_config.data.remote.AppSettingsApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

object ApiModulesFactory {
    /**
     * The API constants come from the given provider; one API builder serves the app scope, and
     * makes the APIs the shared core reads, such as the remote settings, the vacancy lists and the resume actions.
     */
    fun createModules(apiConstantsProvider: KClass<out Provider<ApiConstants>>): Array<Module> {
        return arrayOf(
            module {
                bind<ApiConstants>().toProvider(apiConstantsProvider)
                bind<NetworkApiBuilder>().singleton()
                bind<AppSettingsApi>().toProvider(AppSettingsApiProvider::class).providesSingleton()
                bind<VacancyListHttpApi>().toProvider(VacancyListHttpApiProvider::class).providesSingleton()
                bind<ResumeNetworkApi>().toProvider(ResumeNetworkApiProvider::class).providesSingleton()
            }
        )
    }
}
