package positiondi

import ru.hh.applicant.feature.suggestions.position.facade.PositionChangePublisher
import ru.hh.applicant.feature.suggestions.position.presentation.PositionSuggestDepsImpl
import ru.hh.applicant.feature.suggestions.position.repository.PositionSuggestRepository
import ru.hh.applicant.feature.suggestions.position.repository.ProfessionSuggestRepository
import ru.hh.shared.core.dictionaries.domain.interactor.ResumeTitlesDictionaryInteractor
import deps.ParentDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The position suggest's scope: one publisher of the chosen positions, the position repositories,
 * the resume titles dictionary, and the suggest screen's deps.
 */
class PositionSuggestModule : Module() {
    init {
        bind<PositionChangePublisher>().singleton()
        bind<ProfessionSuggestRepository>().singleton()
        bind<PositionSuggestRepository>().singleton()
        bind<ResumeTitlesDictionaryInteractor>().singleton()
        bind<ParentDeps>().toClass<PositionSuggestDepsImpl>()
    }
}
