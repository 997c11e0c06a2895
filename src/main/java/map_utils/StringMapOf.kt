package map_utils

/**
 * A map of analytics params, each value already a string; a param whose value is null is left
 * out.
 */
fun stringMapOf(vararg pairs: Pair<String, String?>): Map<String, String> =
    pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
