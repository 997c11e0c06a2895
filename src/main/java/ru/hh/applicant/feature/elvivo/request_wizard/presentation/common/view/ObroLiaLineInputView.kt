package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

/**
 * A request wizard step's one-line field: the text (its input type and IME action taken from the layout's
 * `android:inputType` and `android:imeOptions`) and the error under it, which goes once the text changes.
 */
class ObroLiaLineInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editText: EditText = EditText(context).apply {
        isSingleLine = true
        inputType = attrs?.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT) ?: InputType.TYPE_CLASS_TEXT
        imeOptions = attrs?.getAttributeIntValue(ANDROID_NS, "imeOptions", EditorInfo.IME_ACTION_NEXT) ?: EditorInfo.IME_ACTION_NEXT
        hint = attrs?.getAttributeResourceValue(ANDROID_NS, "hint", 0)?.takeIf { it != 0 }?.let(context::getString)
    }

    private val errorView = TextView(context).apply {
        setTextColor(ERROR_COLOR)
        isVisible = false
    }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.doAfterTextChanged { changeErrorState(null) }
    }

    /** Shows [message] under the field, or no error for null. */
    fun changeErrorState(message: String?) {
        errorView.text = message
        errorView.isVisible = message != null
    }

    fun setOnActionDoneListener(listener: TextView.OnEditorActionListener) = editText.setOnEditorActionListener(listener)

    /** The field's focus is its text's. */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) = editText.setOnFocusChangeListener(listener)

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val ERROR_COLOR = 0xFFD32F2F.toInt()
    }
}
