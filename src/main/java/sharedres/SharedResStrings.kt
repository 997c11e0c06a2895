package sharedres

import ru.hh.android.R

/**
 * Texts shared by several features.
 */
object SharedResStrings {
    /** The name of the currency offered when the dictionary has none. */
    val default_currency_name = R.string.default_currency_name

    /** The sign of the currency offered when the dictionary has none. */
    val default_currency_symbol = R.string.default_currency_symbol
}
