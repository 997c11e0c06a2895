/*
 * Binds SoldeZoApi to SoldeZoApiProvider. providesSingleton makes the provider's result be reused
 * rather than rebuilt for each injection.
 */
package soldezo.di

import ru.hh.applicant.feature.jaltavio.data.SoldeZoApi
import ru.hh.applicant.feature.jaltavio.data.SoldeZoApiProvider
import toothpick.config.Module
import toothpick.ktp.bind

class SoldeZoModule : Module() {
    init {
        bind<SoldeZoApi>()
            .toProvider(SoldeZoApiProvider::class)
            .providesSingleton()
    }
}
