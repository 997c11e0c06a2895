/*
 * Toothpick module for subposition selection that gives the scope one shared result publisher and
 * a suggestion API.
 */
package app.suggestions.subposition

import ru.hh.applicant.feature.suggestions.select.subposition.data.network.SuggestionPositionApi
import ru.hh.applicant.feature.suggestions.select.subposition.facade.SubpositionSelectResultPublisher
import ru.hh.applicant.feature.suggestions.select.subposition.facade.di.SuggestionApiProvider
import toothpick.config.Module
import toothpick.ktp.extension.bind

public class SubpositionSelectModule : Module() {

    init {
        bind<SubpositionSelectResultPublisher>().singleton()
        // providesSingleton keeps the first instance SuggestionApiProvider returns, so the API is
        // built once per scope.
        bind<SuggestionPositionApi>().toProvider(SuggestionApiProvider::class).providesSingleton()
    }
}
