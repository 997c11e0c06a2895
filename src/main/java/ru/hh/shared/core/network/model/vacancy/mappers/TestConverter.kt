package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.VacancyTest
import ru.hh.shared.core.network.model.vacancy.VacancyTestNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * A test without an id can't be opened and fails; a missing flag means the test is optional.
 */
@InjectConstructor
class TestConverter : Converter<VacancyTestNetwork, VacancyTest> {
    override fun convert(item: VacancyTestNetwork): VacancyTest =
        VacancyTest(id = item.id ?: throw ConvertException("vacancy test without id"), required = item.required ?: false)
}
