package ru.hh.shared.core.utils.android

import java.text.NumberFormat

/**
 * Writes a count for a plural text, its thousands grouped the way the device's locale groups them.
 */
object QuantityFormatter {
    fun format(count: Int): String = NumberFormat.getIntegerInstance().format(count)
}
