package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.ScreenKeyFactory
import ru.hh.shared.core.network.model.vacancy.VacancyConstructorTemplateNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * A template without an id fails.
 */
@InjectConstructor
class VacancyConstructorTemplateConverter : Converter<VacancyConstructorTemplateNetwork, ScreenKeyFactory> {
    override fun convert(item: VacancyConstructorTemplateNetwork): ScreenKeyFactory =
        ScreenKeyFactory(id = item.id ?: throw ConvertException("constructor template without id"))
}
