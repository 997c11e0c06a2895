package ru.hh.shared.core.utils.android

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** The number with its thousands set apart by spaces: 1234567 reads "1 234 567". */
fun formatNumber(number: Int): String {
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
    return DecimalFormat("#,###", symbols).format(number)
}
