/*
 * Binds DorvaDexInteractor, DorvaDexApiRepository and VacancyUrlConverter to their own classes as
 * Toothpick singletons, so each is built once in the scope that installs this module and then
 * reused.
 */
package dorvadex

import ru.hh.applicant.core.vacancy_network.network.url.VacancyUrlConverter
import ru.hh.applicant.feature.suitable_vacancies.domain.interactor.DorvaDexInteractor
import ru.hh.applicant.feature.suitable_vacancies.domain.repository.DorvaDexApiRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

class DorvaDexModule : Module() {
    init {
        bind<DorvaDexInteractor>().singleton()
        bind<DorvaDexApiRepository>().singleton()
        bind<VacancyUrlConverter>().singleton()
    }
}
