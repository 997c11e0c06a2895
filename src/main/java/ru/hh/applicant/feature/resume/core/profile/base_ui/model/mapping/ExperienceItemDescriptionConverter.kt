/*
 * Builds a work place's period text: the start month and year, a dash, then either the end month
 * and year or the until-now string.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * A work place's period under its position: from its start to its end or to now.
 */
@InjectConstructor
class ExperienceItemDescriptionConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(item: ExperienceItem): String {
        // An item with no end date counts as ongoing, the same as one with isUntilNow set.
        val end = if (item.isUntilNow || item.end == null) resourceSource.getString(R.string.resume_base_experience_until_now) else format(item.end)
        // With no start, the text is empty even when an end is known. For example, a start in
        // March 2020 that is still ongoing gives the March month name, 2020, a dash and the
        // until-now text.
        return item.start?.let { "${format(it)} — $end" }.orEmpty()
    }

    /**
     * A new formatter on each call follows the device's current locale, and LLLL gives the
     * standalone full month name.
     */
    private fun format(date: Date): String = SimpleDateFormat(PATTERN, Locale.getDefault()).format(date)

    private companion object {
        const val PATTERN = "LLLL yyyy"
    }
}
