package ru.hh.shared.core.network.model.employer.mappers

import employer.Employer
import ru.hh.shared.core.model.page.Page
import ru.hh.shared.core.network.model.employer.FoundEmployersListNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * A page of the server's employers: each employer as [FullEmployerConverter] reads it, with the page's numbers.
 */
@InjectConstructor
class FoundEmployersListConverter(
    private val fullEmployerConverter: FullEmployerConverter,
) : Converter<FoundEmployersListNetwork, Page<Employer>> {
    override fun convert(item: FoundEmployersListNetwork): Page<Employer> = Page(
        objects = item.items.map(fullEmployerConverter::convert),
        found = item.found,
        perPage = item.perPage,
        pages = item.pages,
        page = item.page,
    )
}
