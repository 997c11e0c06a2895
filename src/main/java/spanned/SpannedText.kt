/*
 * Wraps a CharSequence so that equality checks the plain text and, when both sides are Spanned,
 * also checks their spans. hashCode and toString use only the plain string.
 */
package spanned

import android.text.ParcelableSpan
import android.text.Spanned

public class SpannedText(
    public val text: CharSequence,
) {
    /**
     * The string is computed once at construction and reused by equals, hashCode and toString.
     */
    private val string: String = text.toString()

    private fun Spanned.matches(other: Spanned): Boolean {
        val thisSpans = getSpans(0, length, Any::class.java)
        val otherSpans = other.getSpans(0, other.length, Any::class.java)
        if (thisSpans.size != otherSpans.size) return false
        for (i in thisSpans.indices)
            // Spans are compared pairwise in getSpans order. A span that isn't a ParcelableSpan
            // gives a null type id, so two such spans with the same range and flags match whatever
            // their classes.
            if ((thisSpans[i] as? ParcelableSpan)?.spanTypeId != (otherSpans[i] as? ParcelableSpan)?.spanTypeId ||
                getSpanStart(thisSpans[i]) != other.getSpanStart(otherSpans[i]) ||
                getSpanEnd(thisSpans[i]) != other.getSpanEnd(otherSpans[i]) ||
                getSpanFlags(thisSpans[i]) != other.getSpanFlags(otherSpans[i])
            ) {
                return false
            }
        return true
    }

    private infix fun isSameText(other: Any?): Boolean {
        return other is SpannedText && string == other.string
    }

    override fun equals(other: Any?): Boolean {
        return other is SpannedText &&
            isSameText(other) &&
            if (text is Spanned && other.text is Spanned) {
                text.matches(other.text)
            } else {
                true
            }
    }

    /**
     * This stays consistent with equals, since equal instances always have equal strings.
     */
    override fun hashCode(): Int {
        return string.hashCode()
    }

    override fun toString(): String {
        return string
    }
}
