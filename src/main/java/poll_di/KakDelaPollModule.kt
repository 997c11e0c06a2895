package poll_di

import ru.hh.applicant.feature.kak_dela_poll.data.KakDelaPollRepository
import ru.hh.applicant.feature.kak_dela_poll.outer.KakDelaPollApi
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The poll's scope: one repository, so the answer read and the answer cleared are the same.
 */
class KakDelaPollModule : Module() {
    init {
        bind<KakDelaPollRepository>().singleton()
        bind<KakDelaPollApi>()
    }
}
