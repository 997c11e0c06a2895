/*
 * Holds a vacancy's work conditions in one of two shapes, Old or New, whose nullable texts may be
 * absent; only New's employmentForm is required.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.header_description

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface WorkConditions {
    data class Old(
        val schedule: TextRes?,
        val temporaryJob: TextRes?,
        val partTime: TextRes?
    ) : WorkConditions

    data class New(
        val employmentForm: TextRes,
        val workScheduleByDays: TextRes?,
        val workingHours: TextRes?,
        val acceptTemporary: TextRes?,
        val nightShifts: TextRes?,
        val workFormat: TextRes?,
    ) : WorkConditions
}
