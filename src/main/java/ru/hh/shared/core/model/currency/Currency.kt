package ru.hh.shared.core.model.currency

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A currency of the dictionary: its code, name and the sign shown beside amounts. [default] marks
 * the currency offered first, [inUse] one that salaries may be given in, [locale] the country
 * whose list holds it.
 */
@Parcelize
data class Currency(
    val rate: Double,
    val code: String,
    val name: String,
    val default: Boolean,
    val inUse: Boolean,
    val maskedSymbol: String,
    val locale: String
) : Parcelable {

    companion object {

        /**
         * The rouble, taken when no currency of a list matches.
         */
        fun default(): Currency = Currency(
            rate = 1.0,
            code = CurrencyCode.RUR.code,
            name = CurrencyCode.RUR.code,
            default = true,
            inUse = true,
            maskedSymbol = CurrencyCode.RUR.getSymbolString(),
            locale = "RU"
        )
    }
}
