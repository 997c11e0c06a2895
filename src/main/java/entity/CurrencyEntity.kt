package entity

/**
 * A currency of the dictionary as the database keeps it; [locale] is the country whose list holds it.
 */
data class CurrencyEntity(
    val code: String,
    val name: String,
    val rate: Double,
    val isDefault: Boolean,
    val inUse: Boolean,
    val abbr: String,
    val locale: String,
)
