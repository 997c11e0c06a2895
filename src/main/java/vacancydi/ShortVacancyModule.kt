package vacancydi

import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One interactor a scope, so the list's view model and its card clicks share one search.
 */
class ShortVacancyModule : Module() {
    init {
        bind<ShortVacancySearchInteractorImpl>().singleton()
    }
}
