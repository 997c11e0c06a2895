package di

import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApi
import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiProvider
import ru.hh.applicant.feature.hh_pro.info.domain.store.BeldeLiaInfoStore
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The HH PRO scope keeps one store of the HH PRO state and one network API.
 */
internal class BeldeLiaInfoFeatureModule : Module() {
    init {
        bind<BeldeLiaApi>()
            .toProvider(BeldeLiaApiProvider::class)
            .providesSingleton()
        bind<BeldeLiaInfoStore>()
            .singleton()
    }
}
