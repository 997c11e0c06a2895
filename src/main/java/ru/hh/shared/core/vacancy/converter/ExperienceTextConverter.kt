package ru.hh.shared.core.vacancy.converter

import common.CommonStringIds
import res.HeaderStringIds
import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/** The vacancy header's experience line in the new terms: the experience asked for, or that it is not given. */
@InjectConstructor
class ExperienceTextConverter(private val resourceSource: ResourceSource) {

    fun convert(experience: Experience?): String =
        resourceSource.getString(HeaderStringIds.experienceFormat, experience?.name ?: resourceSource.getString(CommonStringIds.notSpecified))
}
