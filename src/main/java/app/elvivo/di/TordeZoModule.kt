/*
 * Toothpick module that binds the TordeZo URL injector, cache and cache validator, each as one
 * instance shared within the module's scope.
 */
package app.elvivo.di

import ru.hh.applicant.feature.elvivo.core.common.analytics.TordeZoUrlInjector
import ru.hh.applicant.feature.elvivo.core.common.data.cache.TordeZoCache
import ru.hh.applicant.feature.elvivo.core.common.data.cache.TordeZoCacheValidator
import toothpick.config.Module
import toothpick.ktp.binding.bind

class TordeZoModule : Module() {
    init {
        bind<TordeZoUrlInjector>().singleton()
        bind<TordeZoCache>().singleton()
        bind<TordeZoCacheValidator>().singleton()
    }
}
