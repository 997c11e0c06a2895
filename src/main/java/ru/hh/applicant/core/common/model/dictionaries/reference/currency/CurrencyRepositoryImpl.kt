/*
 * Formats currencies through CurrencyCode with no state of its own. A code that
 * CurrencyCode.fromCode rejects is not an error here: the salary text shows the raw code as its
 * sign, and the lookup falls back to the rouble.
 */
package ru.hh.applicant.core.common.model.dictionaries.reference.currency

import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.utils.android.formatInt
import toothpick.InjectConstructor

@InjectConstructor
class CurrencyRepositoryImpl : CurrencyRepository {

    override fun getCurrencySign(currencyCode: CurrencyCode): String = currencyCode.getSymbolString()

    override fun convertSalaryToString(amount: Int, currencyCode: String): String {
        // If fromCode throws, the raw code becomes the sign. Trim drops the trailing space when
        // the sign is empty.
        val sign = runCatching { CurrencyCode.fromCode(currencyCode).getSymbolString() }.getOrDefault(currencyCode)
        return "${amount.formatInt()} $sign".trim()
    }

    /**
     * Any failure of fromCode gives RUR, so callers always get a currency.
     */
    override fun getCurrencyByCodeOrDefault(currencyCode: String): CurrencyCode =
        runCatching { CurrencyCode.fromCode(currencyCode) }.getOrDefault(CurrencyCode.RUR)

    override fun getDefaultCurrencyCode(): String = CurrencyCode.RUR.code
}
