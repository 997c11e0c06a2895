/*
 * Maps the server's insider interview to the app's InsiderInterview, which needs both fields.
 */
package ru.hh.shared.core.network.model.employer.mappers

import ru.hh.shared.core.model.employer.InsiderInterview
import ru.hh.shared.core.network.model.employer.InsiderInterviewNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

@InjectConstructor
class InsiderInterviewConverter : Converter<InsiderInterviewNetwork, InsiderInterview> {
    /**
     * A null id or url throws ConvertException, id checked first; blank strings pass through as
     * they are.
     */
    override fun convert(item: InsiderInterviewNetwork): InsiderInterview = InsiderInterview(
        id = item.id ?: throw ConvertException("'id' must not be null"),
        url = item.url ?: throw ConvertException("'url' must not be null"),
    )
}
