package regionselectdi

import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectResultPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One result publisher for the region select scope: the sheets that scope opens publish on it, and
 * RegionSelectApi reads from it.
 */
internal class RegionSelectModule : Module() {
    init {
        bind<RegionSelectResultPublisher>().singleton()
    }
}
