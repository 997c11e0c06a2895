/*
 * Lists the additional vacancy fields as a Compose-stable set of kinds.
 */
package ru.hh.shared.core.vacancy.model

import androidx.compose.runtime.Immutable

@Immutable
enum class MoreFieldType {
    FLY_IN_FLY_OUT,
    WORK_SCHEDULE_BY_DAYS,
    WORKING_HOURS
}
