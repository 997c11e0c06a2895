/*
 * Builds in code a bottom sheet with a title, a text field and a done button. The serializable
 * Params come from the fragment's arguments, and a tap on done wraps the field's text and the
 * caller's request into a Result. That Result goes to the parent fragment if it implements
 * Listener, and the sheet then closes. No result is sent when the sheet is closed any other way.
 */
package ru.hh.shared.core.ui.design_system.organisms.dialog.edittext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs

/**
 * Bottom sheet with a title and one text field. Its done button hands the text, with the request
 * the sheet was opened for, to the [Listener] that showed it (its parent fragment).
 */
class EditTextBottomSheetDialogFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onEditTextResult(result: Result)
    }

    data class Params(
        val title: String,
        val text: String,
        val hint: String,
        val doneText: String,
        val request: Serializable,
    ) : Serializable

    data class Result(val request: Serializable, val text: String)

    /**
     * The params are read lazily on first use; arguments of any other type fail this cast.
     */
    private val params: Params by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as Params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels, truncated: at density 3 this gives 48.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val editText = EditText(context).apply {
            // The field starts from params.text every time the view is built.
            setText(params.text)
            hint = params.hint
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = params.title })
            addView(editText)
            addView(
                Button(context).apply {
                    text = params.doneText
                    // The result carries params.request back unchanged, so a parent that shows
                    // several sheets can tell them apart. A parent that does not implement
                    // Listener gets nothing, but the sheet still closes.
                    setOnClickListener {
                        (parentFragment as? Listener)?.onEditTextResult(Result(params.request, editText.text.toString()))
                        dismiss()
                    }
                }
            )
        }
    }

    companion object {
        private const val TAG = "EditTextBottomSheetDialogFragment"

        /**
         * Shows the sheet as a child of [parentFragment], which gets its result.
         */
        fun show(parentFragment: Fragment, params: Params) {
            // The sheet is a child of parentFragment, which makes that fragment its parentFragment
            // and so the receiver of the result.
            EditTextBottomSheetDialogFragment().withArgs(params).show(parentFragment.childFragmentManager, TAG)
        }
    }
}
