package spannable

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View

/**
 * Building texts with spans.
 */
object SpannableUtils {

    /** Appends [textAppend] to [builder] as a link that calls [onClick] when tapped. */
    fun appendClickable(builder: SpannableStringBuilder, textAppend: String, onClick: () -> Unit): SpannableStringBuilder {
        val start = builder.length
        builder.append(textAppend)
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            },
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return builder
    }

    /** A fixed copy of [text] with its spans, which later changes to [text] don't reach. */
    fun toSerializable(text: Spanned): CharSequence = SpannedString(text)
}
