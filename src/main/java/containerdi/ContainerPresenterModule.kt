package containerdi

import ru.hh.applicant.feature.search_vacancy.full.presentation.container.AutosearchActionsPresenter
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.CreateAutoSearchPresenter
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.VacancyResultContainerPresenter
import toothpick.config.Module

/**
 * The search results container's presenters; Moxy keeps each one for the screen's life.
 */
class ContainerPresenterModule : Module() {
    init {
        bind(VacancyResultContainerPresenter::class.java)
        bind(AutosearchActionsPresenter::class.java)
        bind(CreateAutoSearchPresenter::class.java)
    }
}
