package hhtm

import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * A screen's scope: the hhtm context its analytics and links are labelled with.
 */
class HhtmContextModule(context: HhtmContext) : Module() {
    init {
        bind<HhtmContext>().toInstance(context)
    }
}
