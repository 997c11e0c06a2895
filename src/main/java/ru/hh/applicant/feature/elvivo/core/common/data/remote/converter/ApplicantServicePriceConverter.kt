/*
 * Converts a network price into ApplicantServicePrice, resolving the currency string through
 * CurrencyCode.fromCode and copying from and equals unchanged.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServicePriceNetwork
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServicePriceConverter {

    fun convert(item: ApplicantServicePriceNetwork) = with(item) {
        ApplicantServicePrice(
            currency = CurrencyCode.fromCode(currency ?: throw ConvertException("'currency' must not be null")),
            from = from,
            equals = equals)
    }

}
