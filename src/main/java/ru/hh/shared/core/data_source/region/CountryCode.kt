package ru.hh.shared.core.data_source.region

/**
 * The countries the app serves. key is the lowercased name, as it is stored in preferences and in
 * the database; OTHER stands for a region outside the list.
 */
enum class CountryCode {
    RU,
    UA,
    KZ,
    AZ,
    BY,
    UZ,
    GE,
    KG,
    OTHER;

    val key: String
        get() = name.lowercase()

    fun toLowerCase(): String = key

    companion object {

        /**
         * Case-insensitive; an unknown or empty key gives OTHER.
         */
        fun fromKey(key: String): CountryCode =
            entries.firstOrNull { it.key == key.lowercase() } ?: OTHER
    }
}
