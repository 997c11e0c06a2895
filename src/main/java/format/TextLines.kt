package format

import android.text.Editable
import android.widget.EditText
import span.HeaderSpan

/**
 * Line helpers of the markdown editor. A line is a paragraph: the text between two newlines. List
 * items start with a zero-width space marker.
 */
object TextLines {

    private const val ITEM_MARKER = '\u200B'
    private val HEADER_MARKER = Regex("^#{1,6} ")

    /**
     * An item holding nothing but its marker and blanks.
     */
    fun isEmptyItem(text: CharSequence): Boolean = text.all { it == ITEM_MARKER || it.isWhitespace() }

    /**
     * The line the cursor stands on, counted from 0.
     */
    fun currentLine(editText: EditText): Int {
        val text = editText.text ?: return 0
        val cursor = editText.selectionStart.coerceIn(0, text.length)
        return (0 until cursor).count { text[it] == '\n' }
    }

    /**
     * Where [line] begins; the text's end when it has fewer lines.
     */
    fun lineStart(editText: EditText, line: Int): Int {
        val text = editText.text ?: return 0
        var start = 0
        repeat(line) {
            val newline = text.indexOf('\n', start)
            if (newline == -1) return text.length
            start = newline + 1
        }
        return start
    }

    /**
     * Clears the header of the paragraph [start]..[end]: its header spans and a typed `#` marker at
     * its start; the cursor keeps its place in the text.
     */
    fun removeHeaderMarkers(editable: Editable, start: Int, end: Int, editText: EditText) {
        editable.getSpans(start, end, HeaderSpan::class.java).forEach { editable.removeSpan(it) }
        val paragraphEnd = end.coerceAtMost(editable.length)
        if (start >= paragraphEnd) return
        val marker = HEADER_MARKER.find(editable.subSequence(start, paragraphEnd)) ?: return
        val cursor = editText.selectionStart
        editable.delete(start, start + marker.value.length)
        if (editText.text === editable && cursor >= start + marker.value.length) {
            editText.setSelection((cursor - marker.value.length).coerceIn(0, editable.length))
        }
    }
}
