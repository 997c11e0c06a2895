package ru.hh.shared.core.ui.design_system_theme.xml.resources

import android.content.Context
import javax.inject.Inject

class ResourceSourceImpl @Inject constructor(
    private val context: Context
) : ResourceSource {

    override fun getString(resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) {
            context.resources.getQuantityString(resId, quantity)
        } else {
            context.resources.getQuantityString(resId, quantity, *formatArgs)
        }
}
