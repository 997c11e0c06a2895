/*
 * Builds a cancelable alert dialog whose title, message and positive button text come from string
 * resources. Callers show it through the companion function, which attaches it to the given
 * FragmentManager under one fixed tag.
 */
package confirmexit.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import ru.hh.applicant.core.ui.base.BaseAlertDialogFragment
import ru.hh.applicant.feature.artifacts.Strings

class ConfirmExitDialog : BaseAlertDialogFragment() {

    override fun createDialog(
        savedInstanceState: Bundle?
    ): Dialog = buildAlertDialog(
        title = getString(Strings.confirmExitTitle),
        message = getString(Strings.confirmExitMessage),
        positiveText = getString(Strings.confirmExitPositive),
        isCancelable = true
    )

    companion object {
        fun showConfirmExit(
            manager: FragmentManager
        ) {
            ConfirmExitDialog().show(manager, TAG_DIALOG)
        }

        private const val TAG_DIALOG = "ConfirmExitDialog"
    }
}
