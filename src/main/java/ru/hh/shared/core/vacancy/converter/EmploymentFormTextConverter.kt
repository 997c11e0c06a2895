package ru.hh.shared.core.vacancy.converter

import res.HeaderStringIds
import ru.hh.shared.core.dictionaries.domain.model.EmploymentForm
import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The vacancy header's employment line: the form of employment (an internship says so), then the fly-in fly-out
 * shift lengths, if any.
 */
@InjectConstructor
class EmploymentFormTextConverter(private val resourceSource: ResourceSource) {

    fun convertTitle(employmentForm: EmploymentForm?, flyInFlyOutDuration: List<FlyInFlyOutDuration>, isInternship: Boolean): String =
        listOfNotNull(
            employmentForm?.name,
            resourceSource.getString(HeaderStringIds.flyInFlyOut).takeIf { flyInFlyOutDuration.isNotEmpty() },
            resourceSource.getString(HeaderStringIds.internship).takeIf { isInternship },
        ).joinToString(", ")

    /** The shift lengths, only for a fly-in fly-out form: null otherwise. */
    fun convertDescription(employmentForm: EmploymentForm?, flyInFlyOutDuration: List<FlyInFlyOutDuration>): String? =
        flyInFlyOutDuration.takeIf { employmentForm != null && it.isNotEmpty() }
            ?.let { durations -> " " + resourceSource.getString(HeaderStringIds.shiftLength, durations.joinToString(", ") { it.name }) }

    /** The fly-in fly-out shift lengths, for the header's "more" sheet. */
    fun convertDescription(flyInFlyOutDuration: List<FlyInFlyOutDuration>): String =
        flyInFlyOutDuration.joinToString(", ") { it.name }
}
