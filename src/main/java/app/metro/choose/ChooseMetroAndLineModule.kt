/*
 * Toothpick module that exposes the constructor's params for injection and binds the view model,
 * feature and actor as singletons, so each scope built from it shares one instance of each.
 */
package app.metro.choose

import ru.hh.shared.feature.suggestions.metro.domain.mvi.MetroFeature
import ru.hh.shared.feature.suggestions.metro.domain.mvi.MetroFeatureActor
import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams
import ru.hh.shared.feature.suggestions.metro.presentation.choose_metro_and_line.ChooseMetroAndLineViewModel
import toothpick.config.Module

class ChooseMetroAndLineModule(params: ChooseMetroAndLineParams) : Module() {
    init {
        // The params are fixed per module instance, so other params need a new module.
        bind(ChooseMetroAndLineParams::class.java).toInstance(params)
        bind(ChooseMetroAndLineViewModel::class.java).singleton()
        bind(MetroFeature::class.java).singleton()
        bind(MetroFeatureActor::class.java).singleton()
    }
}
