package ru.hh.shared.core.model.currency

import ru.hh.shared.core.utils.kotlin.converter.ConvertException

/**
 * Currencies by the code the API uses (RUR for the rouble), with the sign shown beside amounts.
 */
enum class CurrencyCode(val code: String, private val symbolString: String) {
    RUR("RUR", "₽"),
    USD("USD", "$"),
    EUR("EUR", "€"),
    KZT("KZT", "₸"),
    UAH("UAH", "₴"),
    AZN("AZN", "₼"),
    BYR("BYR", "Br"),
    UZS("UZS", "so'm"),
    GEL("GEL", "₾"),
    KGS("KGS", "сом"),
    UNKNOWN("", "");

    fun getSymbolString(): String = symbolString

    companion object {

        /**
         * Case-insensitive; a code outside the list throws ConvertException.
         */
        fun fromCode(code: String): CurrencyCode =
            entries.firstOrNull { it != UNKNOWN && it.code.equals(code, ignoreCase = true) }
                ?: throw ConvertException("Unknown currency code '$code'")
    }
}
