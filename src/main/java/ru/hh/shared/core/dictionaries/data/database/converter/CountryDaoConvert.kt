package ru.hh.shared.core.dictionaries.data.database.converter

import entity.AreaEntity
import ru.hh.shared.core.dictionaries.domain.model.Country

/**
 * A country's area row as a country of the dictionary.
 */
object CountryDaoConvert {

    fun convert(entity: AreaEntity): Country = Country(id = entity.areaId, name = entity.name)
}
