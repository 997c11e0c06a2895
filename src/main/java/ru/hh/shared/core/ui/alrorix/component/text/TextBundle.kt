package ru.hh.shared.core.ui.alrorix.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A text made of parts in order: plain texts, styled texts, and links, which are underlined and carry their
 * address as a "url" annotation.
 */
@Immutable
class TextBundle private constructor(private val parts: List<Any>) {

    @Composable
    fun annotatedString(): AnnotatedString {
        val texts = parts.map { part ->
            when (part) {
                is LinkInlineSpec -> part.text.asString()
                is TextRes -> part.asString()
                else -> ""
            }
        }
        return buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                when (part) {
                    is LinkInlineSpec -> {
                        pushStringAnnotation(tag = URL_TAG, annotation = part.url)
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(texts[index]) }
                        pop()
                    }
                    is AnnotatedString -> append(part)
                    else -> append(texts[index])
                }
            }
        }
    }

    class Builder {
        private val parts = mutableListOf<Any>()

        fun add(link: LinkInlineSpec) {
            parts.add(link)
        }

        fun appendText(text: TextRes) {
            parts.add(text)
        }

        /** A text styled as [block] builds it, at once (its styles may read the theme). */
        @Composable
        fun appendAnnotatedString(block: @Composable AnnotatedString.Builder.() -> Unit) {
            val builder = AnnotatedString.Builder()
            builder.block()
            parts.add(builder.toAnnotatedString())
        }

        fun build(): TextBundle = TextBundle(parts.toList())
    }

    private companion object {
        const val URL_TAG = "url"
    }
}

/** Appends what [block] adds in [typography]'s size and weight and [style]'s colour, faded when not [enabled]. */
@Composable
fun AnnotatedString.Builder.withTextAndColorStyle(
    typography: AlrorixTextTypography,
    style: MTextSpec.Style,
    enabled: Boolean,
    block: AnnotatedString.Builder.() -> Unit,
) {
    val color = AlrorixTheme.colors.text.run { if (enabled) colorOf(style) else tertiary }
    withStyle(typography.toTextStyle().toSpanStyle().copy(color = color)) { block() }
}
