/*
 * Formats numbers with the grouping and decimal separators of LocaleProvider's locale, building a
 * new NumberFormat on each call.
 */
package ru.hh.shared.core.utils.android

import java.text.NumberFormat
import common.LocaleProvider

fun Int.formatInt(): String {
    return NumberFormat.getInstance(LocaleProvider.locale()).format(this)
}

fun Long.formatLong(): String {
    return NumberFormat.getInstance(LocaleProvider.locale()).format(this)
}

fun Float.formatFloat(): String {
    return NumberFormat.getInstance(LocaleProvider.locale()).format(this)
}

/**
 * The default instance keeps at most three fraction digits, so 1234.5678 becomes 1,234.568 in an
 * English locale.
 */
fun Double.formatDouble(): String {
    return NumberFormat.getInstance(LocaleProvider.locale()).format(this)
}

/** [formatInt] in the form that takes the number as its argument. */
@JvmName("formatIntValue")
fun formatInt(value: Int): String = value.formatInt()
