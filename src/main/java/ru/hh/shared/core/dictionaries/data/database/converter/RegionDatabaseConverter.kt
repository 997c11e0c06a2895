package ru.hh.shared.core.dictionaries.data.database.converter

import entity.AreaEntity
import ru.hh.shared.core.model.region.Region
import toothpick.InjectConstructor

/**
 * An area's database row as a region of the pickers.
 */
@InjectConstructor
class RegionDatabaseConverter {

    fun convertFromDb(entity: AreaEntity): Region = Region(name = entity.name, id = entity.areaId)
}
