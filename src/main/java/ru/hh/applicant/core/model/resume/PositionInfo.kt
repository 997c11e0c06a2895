package ru.hh.applicant.core.model.resume

import java.io.Serializable
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.model.resume.Salary

/**
 * The position the resume seeks: its title, the salary asked, when one is, and its professional roles.
 */
data class PositionInfo(
    val title: String = "",
    val salary: Salary? = null,
    val professionalRoles: List<ResumeProfessionalRoleItem> = emptyList(),
    val employments: List<Employment> = emptyList(),
    val schedules: List<Schedule> = emptyList(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
