/*
 * Copies text to the system clipboard through the ClipboardManager that the injected Context
 * provides.
 */
package ru.hh.shared.core.data_source.system_info.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import toothpick.InjectConstructor

/**
 * Puts a text on the system clipboard.
 */
@InjectConstructor
class ClipboardService(
    private val context: Context,
) {

    fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
