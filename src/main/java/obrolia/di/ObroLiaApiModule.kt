/*
 * Toothpick module that binds ObroLiaNetworkApi to ObroLiaApiProvider, so the provider's created
 * instance is reused as a singleton.
 */
package obrolia.di

import ru.hh.applicant.feature.elvivo.request_wizard.data.network.api.ObroLiaNetworkApi
import ru.hh.applicant.feature.elvivo.request_wizard.data.network.di.ObroLiaApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ObroLiaApiModule : Module() {

    init {
        bind<ObroLiaNetworkApi>()
            .toProvider(ObroLiaApiProvider::class)
            .providesSingleton()
    }
}
