package ru.hh.applicant.core.common.model.dictionaries.reference.currency

import ru.hh.shared.core.model.currency.CurrencyCode
import toothpick.InjectConstructor

@InjectConstructor
class CurrencyRepositoryImpl : CurrencyRepository {

    override fun getCurrencySign(currencyCode: CurrencyCode): String = currencyCode.getSymbolString()
}
