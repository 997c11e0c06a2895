/*
 * Turns the dialog's two choices into analytics events. Renew tracks the "up" event and then
 * dismisses through TordeZoDialogsView, while later only tracks the "not" event.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class AutoUpdateResumeAfterEditScreenViewModel(
  private val deps: TordeZoDialogsView,
  private val analytics: AutoUpdateResumeAfterEditScreenAnalytics,
) : BaseViewModel<Unit>() {

  fun onRenewClick() {
    analytics.trackRenewalUp()
    deps.dismiss()
  }

  fun onLaterClick() {
    analytics.trackRenewalNot()
  }
}
