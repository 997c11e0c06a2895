/*
 * Toothpick module for the antibot feature. It registers the repository and interactor as scope
 * singletons and maps AntibotFeatureApi to its implementation.
 */
package app.antibot

import ru.hh.shared.feature.antibot.AntibotFeatureApi
import ru.hh.shared.feature.antibot.AntibotFeatureApiImpl
import ru.hh.shared.feature.antibot.domain.AntibotInteractor
import ru.hh.shared.feature.antibot.domain.AntibotRepository
import toothpick.config.Module

internal class AntibotModule : Module() {
    init {
        bind(AntibotRepository::class.java)
            .singleton()
        bind(AntibotInteractor::class.java)
            .singleton()
        // releasable() lets Toothpick free this cached instance when its scope releases memory,
        // and the next lookup builds a new one.
        bind(AntibotFeatureApi::class.java)
            .to(AntibotFeatureApiImpl::class.java)
            .singleton()
            .releasable()
    }
}
