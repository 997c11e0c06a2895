/*
 * Gives the two tappable rows of the position section, which choose a position and enter a salary,
 * as adapter item types.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.model

import sollerio.LegacyComponent
import ru.hh.applicant.feature.resume.profile_builder.base.adapter.AdapterItemType

internal enum class PositionSectionAction : AdapterItemType, LegacyComponent {
    CHOOSE_POSITION,
    ENTER_SALARY
}
