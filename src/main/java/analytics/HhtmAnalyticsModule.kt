package analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * A screen's scope: the hhtm context its analytics send their events under.
 */
class HhtmAnalyticsModule(context: HhtmContext) : Module() {
    init {
        bind<BaseHhtmContext>().toInstance(context)
    }
}
