package entity

/**
 * A language of the dictionary as the database keeps it (for the country it was loaded for).
 */
data class LanguageEntity(
    val id: String,
    val name: String,
    val sortOrder: Int,
)
