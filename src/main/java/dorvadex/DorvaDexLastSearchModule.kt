/*
 * Registers DorvaDexLastSearchRepository in Toothpick as a singleton, so every injection within
 * the module's scope shares one instance.
 */
package dorvadex

import ru.hh.applicant.feature.suitable_vacancies.domain.repository.DorvaDexLastSearchRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

class DorvaDexLastSearchModule : Module() {
    init {
        bind<DorvaDexLastSearchRepository>().singleton()
    }
}
