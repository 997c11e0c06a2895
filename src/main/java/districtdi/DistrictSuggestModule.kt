package districtdi

import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectResultPublisher
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestResultPublisher
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The district suggest scope: one result publisher that its sheets publish on and
 * DistrictSuggestApi reads from; the districts come from the areas dictionary.
 */
class DistrictSuggestModule : Module() {
    init {
        bind<DistrictSuggestResultPublisher>().singleton()
        bind<AlrorixDistrictSelectResultPublisher>().singleton()
        bind<DistrictInteractor>().toClass<DistrictInteractorImpl>().singleton()
    }
}
