/*
 * Module for region suggestions: one shared SuggestRegionPublisher per scope, plus
 * SuggestRegionDepsImpl as the SuggestRegionDeps implementation.
 */
package app.di.suggestregion

import ru.hh.shared.feature.suggestions.region.domain.SuggestRegionPublisher
import ru.hh.shared.feature.suggestions.region.presentation.SuggestRegionDepsImpl
import suggestregiondeps.SuggestRegionDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SuggestRegionModule : Module() {

    init {
        bind<SuggestRegionPublisher>().singleton()
        // Unscoped, so each injection builds a new SuggestRegionDepsImpl.
        bind<SuggestRegionDeps>().toClass<SuggestRegionDepsImpl>()
    }
}
