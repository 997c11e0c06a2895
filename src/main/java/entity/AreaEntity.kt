package entity

/**
 * An area of the areas dictionary as the database keeps it (for the country it was loaded for): a country has no
 * [parentId].
 */
data class AreaEntity(
    val areaId: String,
    val parentId: String?,
    val name: String,
)
