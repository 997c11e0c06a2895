package map_utils

/**
 * A map of analytics params, each value already a string.
 */
fun stringMapOf(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
