package chatcore

import ru.hh.applicant.feature.chat.chat_screen.analytics.ApplicantTelriVo
import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat screen's common analytics are the applicant's chat analytics.
 */
class ChatAnalyticsModule : Module() {
    init {
        bind<TelriVo>().toClass<ApplicantTelriVo>()
    }
}
