/*
 * Renders the field's value followed by a fixed annotated text: filter joins the two and maps
 * offsets, and two instances are equal when their appended texts are equal.
 */
package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows text after the field's value (a postfix such as a unit); the cursor stays within the value.
 */
class AnnotatedStringVisualTransformation(private val text: AnnotatedString) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // The value's length is read once per call, and the mapping below clamps to it.
        val length = text.length
        return TransformedText(
            text + this.text,
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset
                // A position inside the appended text maps back to the value's end: with value
                // "12" and postfix " kg", offset 4 becomes 2.
                override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(length)
            },
        )
    }

    override fun equals(other: Any?): Boolean = other is AnnotatedStringVisualTransformation && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
