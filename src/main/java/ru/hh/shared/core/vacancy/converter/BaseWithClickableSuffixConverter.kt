package ru.hh.shared.core.vacancy.converter

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ClickableSpan
import android.view.View
import toothpick.InjectConstructor

/**
 * A header line of the old vacancy screen: its text, then a suffix (say, "and 2 more") that opens the whole value
 * when tapped. No text gives no line; an empty suffix leaves the text as it is.
 */
@InjectConstructor
class BaseWithClickableSuffixConverter {

    fun convert(text: String?, suffix: String, onClick: () -> Unit): CharSequence? {
        if (text == null) return null
        if (suffix.isEmpty()) return text
        return SpannableStringBuilder(text).append(
            suffix,
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            },
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
