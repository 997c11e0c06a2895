package ru.hh.applicant.core.common.model.dictionaries.reference.currency

import ru.hh.shared.core.model.currency.CurrencyCode

/**
 * The currencies of the dictionary as the app shows them.
 */
interface CurrencyRepository {

    /**
     * The sign shown after an amount in this currency; empty for an unknown currency.
     */
    fun getCurrencySign(currencyCode: CurrencyCode): String

    /**
     * The amount with the sign of the currency [currencyCode] after it; an unknown code shows the code.
     */
    fun convertSalaryToString(amount: Int, currencyCode: String): String

    /**
     * The currency of [currencyCode]; an unknown code gives the default currency, the rouble.
     */
    fun getCurrencyByCodeOrDefault(currencyCode: String): CurrencyCode

    /**
     * The code of the currency a search sends when the user gave none.
     */
    fun getDefaultCurrencyCode(): String
}
