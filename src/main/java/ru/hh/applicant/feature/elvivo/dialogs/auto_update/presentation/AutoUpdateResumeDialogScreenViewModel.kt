/*
 * Handles the auto-update resume dialog actions, each of which first asks TordeZoDialogsView to
 * open the AutoUpdateResumeDialog screen with the same params. activate and dismiss also send
 * analytics. activate then closes the dialog view.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation

import androidx.compose.runtime.Stable

import dialogscreens.TordeZoDialogScreens
import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.analytics.AutoUpdateResumeBeldeLiaAnalytics
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

import toothpick.InjectConstructor

@Stable
@InjectConstructor
class AutoUpdateResumeDialogScreenViewModel(
  private val deps: TordeZoDialogsView,
  private val params: AutoUpdateResumeDialogParams,
  private val beldeLiaAnalytics: AutoUpdateResumeBeldeLiaAnalytics,
) : BaseViewModel<Unit>() {

  fun navigateToResult() {
    deps.openScreen(TordeZoDialogScreens.AutoUpdateResumeDialog(params))
  }

  fun openResume() {
    navigateToResult()
    deps.openResume(params.resumeId)
  }

  /**
   * The order is close-or-activate event, then the result screen, then deps.dismiss. Unlike
   * activate, the dismiss method below tracks close and does not call deps.dismiss.
   */
  fun activate() {
    beldeLiaAnalytics.trackActivate()
    navigateToResult()

    deps.dismiss()
  }

  fun dismiss() {
    beldeLiaAnalytics.trackClose()
    navigateToResult()
  }
}
