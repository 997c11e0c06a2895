package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.BrandingNetwork
import ru.hh.shared.core.dictionaries.domain.model.Branding
import toothpick.InjectConstructor

/**
 * A dictionary entry without a name keeps its id and an empty name.
 */
@InjectConstructor
class BrandingConverter {
    fun convert(item: BrandingNetwork): Branding = Branding(id = item.id, name = item.name.orEmpty())
}
