/*
 * Drives FontStyleController on a real EditText through one editing session. Spans are placed by
 * hand, and each edit is followed by applyToText over the range it changed, the way a text watcher
 * would report it. The change listener records the format states the controller reports for a
 * cursor position. toMarkdown then shows how bold runs and bullet items are written out after
 * typing and after newlines.
 */
package markdown.editor.spans

import android.graphics.Color
import android.text.Spannable
import android.widget.EditText
import format.FormatState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.ui.markdown_editor_view.model.FontStyle
import span.BoldSpan
import span.BulletSpan
import theme.MarkdownTheme

@RunWith(RobolectricTestRunner::class)
class FontStyleControllerTest {

    private val theme = MarkdownTheme(Color.BLACK, 4, 24)
    private val editText = EditText(RuntimeEnvironment.getApplication())
    private val controller = FontStyleController(theme, FontStyle.values(), editText)

    @Test
    fun `typed text keeps the bold before it, a newline in a bullet item starts the next, in an empty one ends the list`() {
        val states = mutableListOf<Set<FormatState>>()
        controller.setOnChangeListener { states += it }
        // The text starts with a zero-width space, so "one hi" runs from 1 to 6 and the text is 7
        // characters long.
        editText.setText("\u200Bone hi")
        val text = editText.text!!
        // INCLUSIVE_INCLUSIVE lets the bullet span grow over text appended at its end.
        text.setSpan(BulletSpan(theme, 0), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Bold covers 5 to 7, which is "hi", and is exclusive at both ends, so it would not grow
        // by itself.
        text.setSpan(BoldSpan(), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // With the cursor at 7, just after "hi", both bold and the bullet list have to be reported
        // as checked.
        controller.updateCheckedStates(text, 7, 7, 0)
        assertTrue(FormatState(FontStyle.BOLD, true) in states.last())
        assertTrue(FormatState(FontStyle.BULLET_LIST, true) in states.last())

        text.append("!")
        // The "!" at 7 to 8 joins the bold before it only because applyToText extends the bold, as
        // the markdown below shows.
        controller.applyToText(text, 7, 8)
        text.append("\n")
        editText.setSelection(text.length)
        // The newline at 8 to 9 sits inside a bullet item, so a new item starts and the bold
        // carries on into "two".
        controller.applyToText(text, 8, 9)
        text.append("two")
        // The zero-width space is left out of the markdown. Each bullet line starts with "- ", and
        // bold runs are wrapped in "**".
        assertEquals("- one **hi!**\n- **two**", controller.toMarkdown(text))

        editText.setSelection(text.length)
        text.append("\n")
        // The first newline after "two" starts a new, empty bullet item.
        controller.applyToText(text, text.length - 1, text.length)
        editText.setSelection(text.length)
        text.append("\n")
        // A newline typed in that empty item ends the list, which leaves a single trailing newline
        // in the markdown.
        controller.applyToText(text, text.length - 1, text.length)
        assertEquals("- one **hi!**\n- **two**\n", controller.toMarkdown(text))
    }
}
