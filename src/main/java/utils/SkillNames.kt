package utils

/**
 * Whether the skill names hold [skill], whatever its letters' case.
 */
fun List<String>.isContain(skill: String): Boolean = any { it.equals(skill, ignoreCase = true) }
