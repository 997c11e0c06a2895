package ru.hh.shared.core.ui.framework.text

import toothpick.InjectConstructor

/**
 * A line of details, parts joined by commas, shortened to its first [MAX_PARTS] parts and the count
 * of the others; a blank line is none.
 */
@InjectConstructor
class DetailsCalculator {

    fun calculate(details: String): String? {
        val parts = details.split(SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }
        if (parts.isEmpty()) return null
        val shown = parts.take(MAX_PARTS).joinToString(SEPARATOR)
        return if (parts.size > MAX_PARTS) "$shown +${parts.size - MAX_PARTS}" else shown
    }

    private companion object {
        const val SEPARATOR = ", "
        const val MAX_PARTS = 3
    }
}
