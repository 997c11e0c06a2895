package textformat

/**
 * The text to store or show for a value that may be missing: empty when there is none.
 */
fun String?.format(): String = this ?: ""
