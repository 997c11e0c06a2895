package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.ExperienceNetwork
import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * The experience a vacancy asks for; one without a name keeps its id and an empty name.
 */
@InjectConstructor
class ExperienceConverter : Converter<ExperienceNetwork, Experience> {
    override fun convert(item: ExperienceNetwork): Experience = Experience(id = item.id, name = item.name.orEmpty())
}
