package hhid

/**
 * [value] as an id of the site (a path segment of letters and digits), or null when it is not one.
 */
fun encodeToHhid(value: String): String? = value.takeIf { it.isNotEmpty() && it.all(Char::isLetterOrDigit) }
