/*
 * Builds the sections for the work-area screen. It adds WorkArea only when the field options
 * include "area", then always appends WorkAreaHint. The result therefore has one or two entries,
 * with the hint last.
 */
package ru.hh.applicant.feature.resume.profile_builder.base.converter

import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import sections.ResumeSectionType
import toothpick.InjectConstructor

@InjectConstructor
class WorkAreaConverter {
    fun buildItems(fieldOptions: FieldOptions): List<ResumeSectionType> {
        val items = ArrayList<ResumeSectionType>()
        addArea(items, fieldOptions)
        // The hint is appended unconditionally after the optional area section, so the list is
        // never empty.
        items += ResumeSectionType.WorkAreaHint
        return items
    }

    private fun addArea(items: MutableList<ResumeSectionType>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("area")) {
            items += ResumeSectionType.WorkArea
        }
    }
}
