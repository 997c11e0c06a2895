/*
 * Starts a UX feedback campaign only while the view model is active and the screen is in its data
 * state. onActive sets the flag and tries at once, and onInactive clears it. Callers may call
 * tryShowFeedback again later, for example once data has loaded.
 */
package feedback.campaign

import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaign
import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaignStarter
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.BaseViewModelPlugin

class UxFeedbackCampaignPlugin(
    private val uxCampaign: UxFeedbackCampaign?,
    private val uxAnalytics: UxFeedbackCampaignStarter,
    private val isDataState: () -> Boolean,
) : BaseViewModelPlugin() {

    private var active = false

    override fun onActive() {
        super.onActive()
        active = true
        tryShowFeedback()
    }

    override fun onInactive() {
        super.onInactive()
        active = false
    }

    /** Starts the campaign only while the plugin is active and the screen shows its data. */
    fun tryShowFeedback() {
        if (active && isDataState.invoke()) {
            // A null campaign skips the call; each call that passes the check starts the campaign
            // again.
            uxCampaign?.let(uxAnalytics::start)
        }
    }
}
