package textformat

/**
 * The text with its first letter in upper case, as a position's name is shown.
 */
fun String.capitalizeTierI(): String = replaceFirstChar { it.titlecase() }
