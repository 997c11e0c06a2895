/*
 * Shows a version update alert whose cancelability and buttons come from fragment arguments, and
 * grays out the host activity's content while it is attached. The companion's show and dismiss
 * reach it through the parent fragment's childFragmentManager under a fixed tag, which also lets
 * onAttach find that parent as listener. Update presses are forwarded to OnUpdateActionListener
 * with the same cancel flag. The dialog never dismisses itself on that press, so dismissal is left
 * to the caller.
 */
package ru.hh.shared.feature.dialog.force_update.presentation.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import res.StringResources
import ru.hh.shared.core.ui.framework.fragment.BaseDialogFragment
import ru.hh.shared.core.ui.framework.fragment.args

class NewVersionInformationDialog : BaseDialogFragment(), DialogInterface.OnClickListener {

    private var listener: OnUpdateActionListener? = null
    /**
     * Read and written through the args delegate under the ARGS_ keys below. An empty string or
     * false is used when unset.
     */
    private var body: String by args(
        key = ARGS_BODY,
        default = ""
    )
    private var title: String by args(
        key = ARGS_TITLE,
        default = ""
    )
    private var canCanceled: Boolean by args(
        key = ARGS_CAN_CANCELED,
        default = false
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity())
        // A null label leaves the negative button out, so a non-cancelable dialog offers only the
        // update button.
        val negative = if (canCanceled) getString(StringResources.later) else null
        val dialog = dialogBuilder.setTitle(title)
            .setMessage(body)
            .setCancelable(canCanceled)
            .setPositiveButton(getString(StringResources.update), this)
            .setNegativeButton(negative, this)
            .create()
        // Together with setCancelable and the isCancelable set in newInstance, this blocks back
        // presses and outside touches when canCanceled is false.
        dialog.setCanceledOnTouchOutside(canCanceled)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Replaces the default positive button handler so the dialog is not dismissed on click
        val positive = dialog?.findViewById<View>(android.R.id.button1) ?: return
        positive.setOnClickListener { onPositiveClick() }
    }

    private fun onPositiveClick() {
        listener?.onConfirm(canCanceled)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.desaturate()
        // The activity is checked first, then the parent fragment. If neither implements the
        // listener, clicks are ignored.
        listener = if (context is OnUpdateActionListener) {
            context
        } else {
            parentFragment as? OnUpdateActionListener
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the positive button is handled here. The negative later button just closes the
        // dialog through the alert's default behavior.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> listener?.onConfirm(canCanceled)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the grayscale set in onAttach; without this the activity would stay gray after
        // the dialog goes.
        activity?.restoreSaturation()
    }

    private fun Activity.restoreSaturation() {
        applySaturation(saturation = 1f)
    }

    private fun Activity.desaturate() {
        applySaturation(saturation = 0f)
    }

    // Applies a saturation filter to the activity content through a hardware layer
    private fun Activity.applySaturation(saturation: Float) {
        val activityContentView: View = this.findViewById(android.R.id.content)
        val activityAlphaMatrixPaint = Paint().apply {
            this.colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(saturation) }
            )
        }
        // Saturation 0 renders the content in grayscale and 1 leaves colors unchanged. The paint's
        // color filter is applied when the hardware layer is drawn.
        activityContentView.setLayerType(View.LAYER_TYPE_HARDWARE, activityAlphaMatrixPaint)
    }

    interface OnUpdateActionListener {
        fun onConfirm(canCanceled: Boolean)
    }

    companion object {
        private const val ARGS_BODY = "ARGS_BODY"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_CAN_CANCELED = "ARGS_CAN_CANCELED"
        private const val DIALOG_TAG = "NewVersionInformationDialog"

        private fun newInstance(title: String, body: String, canCanceled: Boolean): NewVersionInformationDialog {
            return NewVersionInformationDialog().apply {
                this.title = title
                this.body = body
                this.canCanceled = canCanceled
            }.apply {
                // isCancelable is a DialogFragment property rather than an argument, so it is set
                // on the fragment itself to match canCanceled.
                this.isCancelable = canCanceled
            }
        }

        fun show(parent: Fragment, title: String, body: String, canCanceled: Boolean) {
            newInstance(title, body, canCanceled)
                .show(parent.childFragmentManager, DIALOG_TAG)
        }

        fun dismiss(parent: Fragment) {
            // as? gives null when no dialog with the tag exists, and then nothing happens.
            val dialogFragment = parent.childFragmentManager.findFragmentByTag(DIALOG_TAG) as? NewVersionInformationDialog
            dialogFragment?.dismiss()
        }
    }
}
