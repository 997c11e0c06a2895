package stringutils

/**
 * The value without surrounding blanks, or null when nothing is left.
 */
fun String?.normalize(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
