/*
 * Builds a bottom-sheet dialog in code that asks for a single line of text. show() turns every
 * ResString into a plain string and stores it in the arguments, and onCreateDialog reads those
 * arguments back to build the views. The answered flag makes sure the listener hears just one
 * outcome each time the sheet closes: a confirmed text, a cancel, or otherwise a plain dismiss.
 */
package ru.hh.shared.core.ui.design_system.organisms.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.hh.shared.core.ui.design_system.resources.ResString

/**
 * A bottom sheet that asks for one line of text. The fragment that shows it hears, through
 * [Listener], the text confirmed with the action button, or that the sheet was cancelled or
 * dismissed without it.
 */
class InputBottomSheetDialogFragment : DialogFragment() {

    interface Listener {
        fun onInputConfirmed(result: InputResult)

        fun onDialogDismissed()

        fun onDialogCancelled()
    }

    data class Params(
        val title: ResString,
        val subtitle: ResString,
        val actionButtonText: ResString,
        val defaultValue: String,
        val maxInputLength: Int,
    )

    data class InputResult(val text: String)

    /**
     * Set by a confirm or a cancel, so the dismiss that follows is not reported a second time.
     */
    private var answered = false

    /**
     * The parent fragment is tried first and then the activity; when neither implements Listener,
     * no result is sent.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val args = requireArguments()
        // 16 dp in pixels, truncated: at density 2.75 this gives 44.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val input = EditText(context).apply {
            // The EditText needs an id so the platform can save its text and restore it when the
            // dialog is rebuilt.
            id = android.R.id.edit
            // The filter also applies to setText, so a default value longer than the limit is cut
            // down to it.
            filters = arrayOf(InputFilter.LengthFilter(args.getInt(ARG_MAX_LENGTH)))
            // The default is set only on the first creation; after a rebuild, the restored text is
            // kept instead.
            if (savedInstanceState == null) setText(args.getString(ARG_DEFAULT))
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = args.getString(ARG_TITLE) })
            addView(TextView(context).apply { text = args.getString(ARG_SUBTITLE) })
            addView(input)
            addView(Button(context).apply {
                text = args.getString(ARG_ACTION)
                setOnClickListener {
                    // The flag is set before the dismiss so that onDismiss does not also report
                    // onDialogDismissed.
                    answered = true
                    listener?.onInputConfirmed(InputResult(input.text.toString()))
                    // Allowing state loss lets the sheet close even after its host has saved its
                    // state.
                    dismissAllowingStateLoss()
                }
            })
        }
        return BottomSheetDialog(context, theme).apply { setContentView(content) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by a dismiss, and the flag keeps that dismiss from being reported
        // as well.
        answered = true
        listener?.onDialogCancelled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!answered) listener?.onDialogDismissed()
    }

    companion object {
        private const val TAG = "InputBottomSheetDialogFragment"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBTITLE = "arg_subtitle"
        private const val ARG_ACTION = "arg_action"
        private const val ARG_DEFAULT = "arg_default"
        private const val ARG_MAX_LENGTH = "arg_max_length"

        /**
         * Shows the sheet over [fragment], which hears the answer when it is a [Listener].
         */
        fun show(fragment: Fragment, params: Params) {
            // Resource strings are resolved with the calling fragment, so the arguments carry
            // plain text only.
            fun ResString.text(): String = when (this) {
                is ResString.Resource -> fragment.getString(resId)
                is ResString.Text -> text
            }
            InputBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, params.title.text())
                    putString(ARG_SUBTITLE, params.subtitle.text())
                    putString(ARG_ACTION, params.actionButtonText.text())
                    putString(ARG_DEFAULT, params.defaultValue)
                    putInt(ARG_MAX_LENGTH, params.maxInputLength)
                }
            }.show(fragment.childFragmentManager, TAG)
        }
    }
}
