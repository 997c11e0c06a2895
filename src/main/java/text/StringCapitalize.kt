package text

/**
 * The same text with its first letter in upper case, by the default locale.
 */
fun String.capitalizeFirst(): String = replaceFirstChar { it.titlecase() }
