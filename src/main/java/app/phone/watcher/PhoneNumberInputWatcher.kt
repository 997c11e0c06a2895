/*
 * Forwards each edit callback to the platform formatting watcher only while formattingEnabled is
 * true, so the two flags are shared state across the three callbacks. onTextChanged scans the
 * whole text and sets the mode: the first turn-off also requests a cleanup, and empty text turns
 * formatting back on. afterTextChanged runs after that decision and does the cleanup, deleting
 * spaces, dashes and parentheses but keeping digits and plus signs.
 */
package app.phone.watcher

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that formats phone numbers with [PhoneNumberFormattingTextWatcher].
 * Once a character that can't be part of a phone number is entered, formatting is
 * switched off and the formatting characters are removed, until the text is cleared.
 */
internal class PhoneNumberInputWatcher : TextWatcher {
    private val formattingWatcher: PhoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher()
    /**
     * Set only in onTextChanged when formatting switches off; afterTextChanged clears it, so
     * stripping happens once per switch-off.
     */
    private var needsStripping: Boolean = false
    private var formattingEnabled: Boolean = true

    override fun afterTextChanged(s: Editable?) {
        if (formattingEnabled) {
            formattingWatcher.afterTextChanged(s)
        }
        // The flag is cleared before stripping because each delete edits the text and may fire
        // these callbacks again.
        if (needsStripping && s != null) {
            needsStripping = false
            stripFormatting(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (formattingEnabled) {
            formattingWatcher.beforeTextChanged(s, start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text re-enables formatting before the scan, so clearing the field restores
        // formatting.
        val incorrectChar: Char? = s?.let {
            if (s.isEmpty()) {
                formattingEnabled = true
            }
            s.find { !isPhoneChar(it) }
        }
        // Acts only on the switch from on to off; later bad characters leave needsStripping false.
        if (incorrectChar != null && formattingEnabled) {
            formattingEnabled = false
            needsStripping = true
        }
        if (formattingEnabled) {
            formattingWatcher.onTextChanged(s, start, before, count)
        }
    }

    private fun isPhoneChar(c: Char): Boolean {
        return c.isDigit() || " -+()".contains(c)
    }

    private fun stripFormatting(editable: Editable) {
        val formattingChars = " -()"
        var i = 0
        // After a delete the next character moves into index i, so i is not advanced; e.g. "(12)
        // 3" becomes "123".
        while (i < editable.length) {
            if (editable[i] in formattingChars) {
                editable.delete(i, i + 1)
                continue
            }
            i++
        }
    }

    companion object
}
