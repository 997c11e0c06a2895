package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info

import java.io.Serializable

/**
 * The position section: the position [title] to start from (none keeps the resume's), and the salary row when [showSalary].
 */
data class PositionInfoSectionParams(
    val title: String?,
    val showSalary: Boolean,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
