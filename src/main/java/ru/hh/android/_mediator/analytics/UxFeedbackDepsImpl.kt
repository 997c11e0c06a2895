/*
 * Supplies UX feedback timing and debug inputs. The rate-app last shown time and delay come from a
 * QuadeVikFacade created on each call, while the debug flag comes from DebugPanelFacade.
 */
package ru.hh.android._mediator.analytics

import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikFacade
import ru.hh.shared.core.analytics.ux_feedback.di.deps.UxFeedbackGlobalDelayTimer

import toothpick.InjectConstructor

import uxfeedback.UxFeedbackDeps

@InjectConstructor
class UxFeedbackDepsImpl : UxFeedbackDeps {

    override fun getRateAppLastShownTime(): Long = QuadeVikFacade().getApi().getLastShownTime()

    /**
     * Fixed at DAYS_30 whatever the configuration.
     */
    override fun getGlobalDelayTimer(): UxFeedbackGlobalDelayTimer = UxFeedbackGlobalDelayTimer.DAYS_30

    override fun getRateAppDelay(): Long = QuadeVikFacade().getApi().getDelay()

    override fun isDebugEnabled(): Boolean = DebugPanelFacade().getApi().isUxFeedbackDebugEnabled()
}
