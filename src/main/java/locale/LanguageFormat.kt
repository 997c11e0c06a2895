package locale

/**
 * A language's name as the settings show it: its first letter in upper case.
 */
fun String.formatLanguage(): String = replaceFirstChar { it.titlecase() }
