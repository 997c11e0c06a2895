package pushdi

import ru.hh.applicant.feature.push.facade.PushApi
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The push feature's scope: one API for the scope's life.
 */
class PushModule : Module() {
    init {
        bind<PushApi>().singleton()
    }
}
