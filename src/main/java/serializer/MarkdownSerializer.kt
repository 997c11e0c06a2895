/*
 * Serializes a Spanned line by line. serialize splits the text on newlines, linePrefix turns the
 * line's block span into its markdown start, and appendInline writes the characters, opening and
 * closing markers as bold and italic coverage changes.
 */
package serializer

import android.text.Spanned
import span.BoldSpan
import span.BulletSpan
import span.HeaderSpan
import span.ItalicSpan
import span.OrderListSpan

/**
 * Writes the editor's styled text as markdown: `#` headers, `- ` and `1. ` list items, `**bold**`
 * and `_italic_`; the items' zero-width markers are left out.
 */
class MarkdownSerializer {

    fun serialize(text: Spanned): String {
        val markdown = StringBuilder()
        var lineStart = 0
        // The bound includes the length, so a trailing newline yields a final empty line, and
        // "ab\n" comes back as "ab\n".
        while (lineStart <= text.length) {
            val lineEnd = text.indexOf('\n', lineStart).let { if (it == -1) text.length else it }
            markdown.append(linePrefix(text, lineStart, lineEnd))
            appendInline(markdown, text, lineStart, lineEnd)
            if (lineEnd < text.length) markdown.append('\n')
            lineStart = lineEnd + 1
        }
        return markdown.toString()
    }

    private fun linePrefix(text: Spanned, start: Int, end: Int): String {
        // Only the first block span found counts, checked as header, then bullet, then ordered
        // item. Header level 2 gives "## ", and bullet level 1 gives two spaces and "- ".
        text.getSpans(start, end, HeaderSpan::class.java).firstOrNull()?.let { return "#".repeat(it.level) + " " }
        text.getSpans(start, end, BulletSpan::class.java).firstOrNull()?.let { return "  ".repeat(it.level) + "- " }
        text.getSpans(start, end, OrderListSpan::class.java).firstOrNull()?.let { return "${it.number}. " }
        return ""
    }

    private fun appendInline(markdown: StringBuilder, text: Spanned, start: Int, end: Int) {
        var bold = false
        var italic = false
        for (index in start until end) {
            val char = text[index]
            if (char == ITEM_MARKER) continue
            val isBold = text.covers(index, BoldSpan::class.java)
            val isItalic = text.covers(index, ItalicSpan::class.java)
            // Italic is closed before any bold marker is written and reopened after it, so italic
            // always nests inside bold. A bold-italic "a" followed by a bold "b" gives "**_a_b**".
            if (italic && (!isItalic || bold != isBold)) {
                markdown.append(ITALIC)
                italic = false
            }
            if (bold && !isBold) {
                markdown.append(BOLD)
                bold = false
            }
            if (isBold && !bold) {
                markdown.append(BOLD)
                bold = true
            }
            if (isItalic && !italic) {
                markdown.append(ITALIC)
                italic = true
            }
            markdown.append(char)
        }
        if (italic) markdown.append(ITALIC)
        if (bold) markdown.append(BOLD)
    }

    /**
     * Keeps only spans that hold this very character, not ones that merely touch it.
     */
    private fun Spanned.covers(index: Int, spanClass: Class<*>): Boolean =
        getSpans(index, index + 1, spanClass).any { getSpanStart(it) <= index && getSpanEnd(it) > index }

    private companion object {
        const val ITEM_MARKER = '\u200B'
        const val BOLD = "**"
        const val ITALIC = "_"
    }
}
