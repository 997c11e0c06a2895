/*
 * Defines one feature's navigation screens as a sealed hierarchy, each turning its params into the
 * fragment the navigator shows. Container wraps a container fragment, while the not-available
 * variant builds a bottom-sheet dialog and reports itself as not full screen. As data classes, two
 * screens with equal params compare equal.
 */
package beldelia.info

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.applicant.feature.hh_pro.info.presentation.container.BeldeLiaInfoContainerFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

@StabilityInferred(parameters = 1)
sealed class BeldeLiaInfoScreen : NavigationScreen, Screen2 {
  abstract override fun createFragment(): Fragment

  data class Container(
    private val params: BeldeLiaParams
  ) : BeldeLiaInfoScreen() {
    override fun createFragment() = BeldeLiaInfoContainerFragment.newInstance(params)
  }

  data class BeldeLiaNotAvailableDialog(
    private val params: ActionBottomSheetDialogParams
  ) : BeldeLiaInfoScreen() {
    /**
     * Delegates to createDialog, so both entry points produce the same kind of bottom-sheet dialog
     * from the same params.
     */
    override fun createFragment(): Fragment = createDialog()
    override fun createDialog(): DialogFragment = ActionBottomSheetDialogFragment.newInstance(params)
    override fun isFullScreen(): Boolean = false
  }
}
