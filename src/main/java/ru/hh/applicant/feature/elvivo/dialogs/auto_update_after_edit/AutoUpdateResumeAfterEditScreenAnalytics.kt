package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class AutoUpdateResumeAfterEditScreenAnalytics : ScreenAnalytics(HhtmContext.RESUME_RENEWAL_AFTER_EDIT_RESUME) {

  /**
   * Both events share the name beldelia_resume_renewal and differ only by the type parameter: "up"
   * from the renew button, "not" from the later button.
   */
  fun trackRenewalUp() {
    trackEvent(Events.RENEWAL, mapOf(EventParamsKeys.TYPE to EventParamsKeys.TYPE_UP))
  }

  fun trackRenewalNot() {
    trackEvent(Events.RENEWAL, mapOf(EventParamsKeys.TYPE to EventParamsKeys.TYPE_NOT))
  }

  private companion object {
    object Events {
      const val RENEWAL = "beldelia_resume_renewal"
    }

    object EventParamsKeys {
      const val TYPE = "type"

      const val TYPE_UP = "up"
      const val TYPE_NOT = "not"
    }
  }
}
