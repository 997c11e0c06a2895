package ru.hh.applicant.feature.resume.profile_builder.base.converter

import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import sections.ThemeSwitcherFacade
import toothpick.InjectConstructor

@InjectConstructor
class WorkAreaConverter {
    /**
     * WorkArea is added only with the "area" option. The hint is always appended last, so the
     * result is never empty.
     */
    fun buildItems(fieldOptions: FieldOptions): List<ThemeSwitcherFacade> {
        val items = ArrayList<ThemeSwitcherFacade>()
        addArea(items, fieldOptions)
        items += ThemeSwitcherFacade.WorkAreaHint
        return items
    }

    private fun addArea(items: MutableList<ThemeSwitcherFacade>, fieldOptions: FieldOptions) {
        if (fieldOptions.hasOption("area")) {
            items += ThemeSwitcherFacade.WorkArea
        }
    }
}
