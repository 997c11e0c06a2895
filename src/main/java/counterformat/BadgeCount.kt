package counterformat

/**
 * The count as a badge shows it: none for 0 or less, "99+" above 99.
 */
fun Int.toBadgeCount(): String? = when {
    this <= 0 -> null
    this > 99 -> "99+"
    else -> toString()
}
