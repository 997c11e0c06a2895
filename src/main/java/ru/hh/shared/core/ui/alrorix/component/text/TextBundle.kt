package ru.hh.shared.core.ui.alrorix.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec

/**
 * A text made of parts in order; its links are underlined and carry their address as a "url"
 * annotation.
 */
@Immutable
class TextBundle private constructor(private val links: List<LinkInlineSpec>) {

    @Composable
    fun annotatedString(): AnnotatedString {
        val texts = links.map { it.text.asString() }
        return buildAnnotatedString {
            links.forEachIndexed { index, link ->
                pushStringAnnotation(tag = URL_TAG, annotation = link.url)
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(texts[index]) }
                pop()
            }
        }
    }

    class Builder {
        private val links = mutableListOf<LinkInlineSpec>()

        fun add(link: LinkInlineSpec) {
            links.add(link)
        }

        fun build(): TextBundle = TextBundle(links.toList())
    }

    private companion object {
        const val URL_TAG = "url"
    }
}
