/*
 * Supplies an Android Context through a read-only property.
 */
package ui.context

import android.content.Context

interface ContextProvider {
    val context: Context
}
