/*
 * Answers ResourceSource from one injected Context. Strings, plurals, dimensions and booleans are
 * read from its resources, colours from its theme, and spans are built with TextAppearanceSpan.
 */
package ru.hh.shared.core.ui.design_system_theme.xml.resources

import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import javax.inject.Inject

class ResourceSourceImpl @Inject constructor(
    private val context: Context
) : ResourceSource {

    /**
     * With no arguments, the plain lookup is used, so the stored string is returned as written and
     * is never passed through formatting.
     */
    override fun getString(resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) {
            context.resources.getQuantityString(resId, quantity)
        } else {
            context.resources.getQuantityString(resId, quantity, *formatArgs)
        }

    override fun getColor(colorAttrRes: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(colorAttrRes, value, true)
        // A non-zero resourceId means the attribute points at a colour resource, which the context
        // reads. Otherwise the colour is taken from data.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    override fun getDimensionPixelSize(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    override fun getBoolean(resId: Int): Boolean = context.resources.getBoolean(resId)

    override fun textAppearanceSpan(textAppearance: Int): TextAppearanceSpan = TextAppearanceSpan(context, textAppearance)
}
