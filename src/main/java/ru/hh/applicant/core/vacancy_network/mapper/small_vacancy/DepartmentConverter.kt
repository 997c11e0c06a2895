/*
 * Turns a department from the API into the app's Department, failing with ConvertException when
 * its id or name is missing.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.model.vacancy.Department
import ru.hh.shared.core.network.model.vacancy.DepartmentNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

@InjectConstructor
class DepartmentConverter : Converter<DepartmentNetwork, Department> {
    /**
     * The id is checked first, so a department lacking both fields reports only the id, and no
     * partial Department is built.
     */
    override fun convert(item: DepartmentNetwork): Department = Department(
        id = item.id ?: throw ConvertException("'id' must not be null"),
        name = item.name ?: throw ConvertException("'name' must not be null"),
    )
}
