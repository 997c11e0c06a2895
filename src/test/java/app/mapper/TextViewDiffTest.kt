/*
 * Checks that diffedText sets a TextView's text only when it differs from the text shown, counted
 * by a TextWatcher that records the text after each change.
 */
package app.mapper

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewDiffTest {

    @Test
    fun `a text view is set again only when its text changes, so its watchers hear each change once`() {
        val changes = mutableListOf<String>()
        // A plain TextView in the Robolectric application context is enough for text watchers to
        // run.
        val textView = TextView(RuntimeEnvironment.getApplication())
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { changes += s.toString() }
        })

        textView.diffedText("Driver")
        // The same text again is skipped, so the watcher sees no second Driver.
        textView.diffedText("Driver")
        textView.diffedText("Cook")
        assertEquals(listOf("Driver", "Cook"), changes)
    }
}
