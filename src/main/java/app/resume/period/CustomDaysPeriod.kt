package app.resume.period

import plurals.PluralForms
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

// No string resource: the label is built from a plural resource instead.
class CustomDaysPeriod(days: Int) : PeriodLabel(days, -1) {

    /**
     * period both picks the plural form and fills its number placeholder.
     */
    override fun getLabel(resourceSource: ResourceSource): String = resourceSource.getQuantityString(
        PluralForms.daysCount, period, period
    )
}
