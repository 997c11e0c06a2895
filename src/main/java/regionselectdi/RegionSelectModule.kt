package regionselectdi

import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractorImpl
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One result publisher for the region select scope: the sheets that scope opens publish on it, and
 * RegionSelectApi reads from it; the regions come from the areas dictionary.
 */
internal class RegionSelectModule : Module() {
    init {
        bind<RegionSelectResultPublisher>().singleton()
        bind<AreaInteractor>().toClass<AreaInteractorImpl>().singleton()
    }
}
