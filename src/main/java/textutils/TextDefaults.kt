package textutils

/** The text, or [default] when it is null or empty. */
fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this
