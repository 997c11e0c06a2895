package ru.hh.applicant.core.ui.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import ru.hh.shared.core.ui.framework.fragment.BaseDialogFragment

/**
 * A dialog fragment whose content is a plain alert: the subclass builds it in [createDialog],
 * usually with [buildAlertDialog].
 */
abstract class BaseAlertDialogFragment : BaseDialogFragment() {

    abstract fun createDialog(savedInstanceState: Bundle?): Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)

    /**
     * An alert with [title], [message] and one button, [positiveText]: it closes the alert and
     * tells the host through a fragment result under the dialog's tag. Whether a tap outside or Back
     * closes it too is [isCancelable].
     */
    protected fun buildAlertDialog(
        title: String,
        message: String,
        positiveText: String,
        isCancelable: Boolean,
    ): Dialog {
        this.isCancelable = isCancelable
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ ->
                parentFragmentManager.setFragmentResult(tag ?: javaClass.name, Bundle.EMPTY)
            }
            .create()
    }
}
