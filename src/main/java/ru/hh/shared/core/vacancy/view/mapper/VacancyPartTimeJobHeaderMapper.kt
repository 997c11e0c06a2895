/*
 * Describes how a vacancy allows part-time work in one sentence. Each applicable mode adds a
 * localized phrase, and the phrases are joined after a localized prefix with the last comma
 * replaced by a conjunction.
 */
package ru.hh.shared.core.vacancy.view.mapper

import res.HeaderStringIds
import ru.hh.shared.core.model.vacancy.VacancyPartTimeJob
import ru.hh.shared.core.model.vacancy.hasPartTime
import ru.hh.shared.core.model.vacancy.isPartTimeViaDuration
import ru.hh.shared.core.model.vacancy.isPartTimeViaReduction
import ru.hh.shared.core.model.vacancy.isPartTimeViaShifts
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class VacancyPartTimeJobHeaderMapper(private val resources: ResourceSource) {
    /**
     * Reversing the string makes replaceFirst hit the last comma; e.g. parts A, B, C with
     * conjunction & give "prefix A, B & C". A single part has no comma and stays "prefix A", and
     * an empty list gives null.
     */
    private fun joinWithConjunction(parts: List<String>): String? {
        if (parts.isNotEmpty()) {
            val conjunctionSymbol = resources.getString(HeaderStringIds.partTimeConjunction)
            // Replaces the last comma with the conjunction
            return parts.joinToString(prefix = "${resources.getString(HeaderStringIds.partTimePrefix)} ", separator = ", ")
                .reversed().replaceFirst(",", "$conjunctionSymbol ").reversed()
        }
        return null
    }

    fun describePartTimeJob(partTimeJob: VacancyPartTimeJob): String? {
        // Returns null when the vacancy has no part-time flag at all.
        if (!partTimeJob.hasPartTime()) {
            return null
        }

        // Checks run in the order reduction, duration, shifts, which fixes the order of phrases in
        // the output.
        val parts = mutableListOf<String>()

        if (partTimeJob.isPartTimeViaReduction()) {
            parts += resources.getString(HeaderStringIds.partTimeReduction)
        }

        if (partTimeJob.isPartTimeViaDuration()) {
            parts += resources.getString(HeaderStringIds.partTimeDuration)
        }

        if (partTimeJob.isPartTimeViaShifts()) {
            parts += resources.getString(HeaderStringIds.partTimeShifts)
        }

        // If hasPartTime is true but none of the three checks match, parts is empty and the result
        // is still null.
        return joinWithConjunction(parts)
    }
}
