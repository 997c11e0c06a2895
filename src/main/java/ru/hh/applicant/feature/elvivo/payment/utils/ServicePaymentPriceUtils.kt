/*
 * Resolves and formats the price for a paid service. getPrice takes the selected period.
 * findPriceEntry then picks a price option, either by a composite code built in buildPriceKey from
 * the service key and the selected package options, or, for the marketplace, by taking the first
 * one. formatPrice appends the currency symbol.
 */
package ru.hh.applicant.feature.elvivo.payment.utils

import servicepayment.PriceOption
import servicepayment.PromocodeDetails
import servicepayment.ServicePaymentInfo

import androidx.compose.runtime.internal.StabilityInferred

import app.payment.params.getLowercaseServiceKey

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.utils.android.formatDouble

import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class ServicePaymentPriceUtils(
    private val params: ServicePaymentParams,
) {
    /**
     * Uses the first selected period. If none is selected, the key has no period part. Returns
     * null when no option matches.
     */
    fun getPrice(info: ServicePaymentInfo): Double? {
        val serviceId = params.serviceId
        val periodCode = info.packages.periodOptions.firstOrNull { it.isSelected }?.code
        return findPriceEntry(serviceId, info, periodCode)?.price
    }

    fun getFormattedPrice(info: ServicePaymentInfo): String? = getPrice(info)?.let { price ->
        formatPrice(price, info.currency)
    }

    /**
     * A promocode counts as free if it is flagged so or if its price is exactly zero.
     */
    fun isPromocodeFree(promocodeDetails: PromocodeDetails): Boolean = promocodeDetails.isFree || promocodeDetails.price == .0

    /**
     * With no currency code, the result still ends with a space after the number.
     */
    fun formatPrice(price: Double, currencyCode: CurrencyCode?): String {
        val currency = currencyCode?.getSymbolString() ?: ""
        return "${price.formatDouble()} $currency"
    }

    fun findPriceEntry(
        serviceId: ApplicantServiceId,
        info: ServicePaymentInfo,
        targetPeriodCode: String?,
    ): PriceOption? =
        when (serviceId) {
            ApplicantServiceId.RESUME_RENEWAL,
            ApplicantServiceId.VACANCY_STATS,
            ApplicantServiceId.COMPLETE_RESUME,
            ApplicantServiceId.RESUME_AUDIT,
            ApplicantServiceId.INTERVIEW_PRACTICE,
            ApplicantServiceId.CAREER_CONSULTATION,
            ApplicantServiceId.TARGET_EMPLOYER,
            -> {
                // The key is rebuilt for every candidate, but it depends only on info and the
                // period, so each comparison uses the same value.
                info.packages.prices.find { priceOption ->
                    priceOption.code == buildPriceKey(info, targetPeriodCode)
                }
            }
            // The period is ignored here. The result is null when the price list is empty.
            ApplicantServiceId.MARKETPLACE -> {
                info.packages.prices.firstOrNull()
            }
        }

    fun buildPriceKey(info: ServicePaymentInfo, targetPeriodCode: String?): String {
        val selectedOptions = info.packages.packageOptions
            .filter { it.isSelected }
            .map { optionDetails ->
                optionDetails.code
            }
        // For example, service key "abc", options "x" and "y", and period "m1" give "ABC_X_Y_M1".
        // Because the whole key is upper-cased, price codes must be upper-case to match.
        return buildList {
            add(params.getLowercaseServiceKey())
            addAll(selectedOptions)
            if (targetPeriodCode != null) add(targetPeriodCode)
        }.joinToString(separator = "_").uppercase()
    }
}
