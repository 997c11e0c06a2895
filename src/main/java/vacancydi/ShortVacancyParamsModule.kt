package vacancydi

import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The params of one short vacancy list, for everything in its scope.
 */
class ShortVacancyParamsModule(params: ShortVacancySearchParams) : Module() {
    init {
        bind<ShortVacancySearchParams>().toInstance(params)
    }
}
