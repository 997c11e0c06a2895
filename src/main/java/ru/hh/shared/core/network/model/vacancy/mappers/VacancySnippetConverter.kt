/*
 * Copies a snippet's requirement and responsibility text from the API model into VacancySnippet
 * without change.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.VacancySnippet
import ru.hh.shared.core.network.model.vacancy.VacancySnippetNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

@InjectConstructor
class VacancySnippetConverter : Converter<VacancySnippetNetwork, VacancySnippet> {
    /**
     * Nulls stay null, and neither field is checked, so no ConvertException is thrown here.
     */
    override fun convert(item: VacancySnippetNetwork): VacancySnippet =
        VacancySnippet(requirement = item.requirement, responsibility = item.responsibility)
}
