/*
 * Sealed base for search periods that pairs a day count with a string resource. getLabel resolves
 * that resource unless a subclass overrides it.
 */
package app.resume.period

import androidx.annotation.StringRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

sealed class PeriodLabel(
    val period: Int,
    @StringRes private val resourceId: Int
) {
    open fun getLabel(resourceSource: ResourceSource): String = resourceSource.getString(resourceId)

    companion object
}
