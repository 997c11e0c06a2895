/*
 * Turns loaded service payment data into the state of the payment methods dialog. toUiStateOrEmpty
 * unwraps a Resource and passes it to toUiState, which maps each payment method to a UI model and
 * fills in the subtitle and price hint. Both texts depend on the applied promocode: its Resource
 * must be Success, and the price hint also needs isApplied. Otherwise the subtitle shows the base
 * price from ServicePaymentPriceUtils.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.converter

import servicepayment.PromocodeDetails
import servicepayment.ServicePaymentInfo
import service.payment.ServicePaymentInfoDialogUiPrice
import resource.Resource
import ru.hh.applicant.feature.elvivo.payment.utils.ServicePaymentPriceUtils
import ru.hh.shared.core.data_source.system_info.hardware.HardwareInfoService
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.StringRes
import remote.image.theme.selectThemeUrl
import toothpick.InjectConstructor
import uimodel.PaymentMethodsState
import uimodel.ServicePaymentMethodUiModel

@InjectConstructor
class ServicePaymentMethodsUiConverter(
    private val hardwareInfoService: HardwareInfoService,
    private val priceUtils: ServicePaymentPriceUtils,
    private val resourceSource: ResourceSource,
    private val appThemeRepository: AppThemeRepository,
) {
    /**
     * Payment methods keep their order. A method without imageUrls gets an empty icon string. The
     * dark theme flag is read again for each method on every call, so rebuilding the state after a
     * theme change uses the current theme.
     */
    fun toUiState(info: ServicePaymentInfo): PaymentMethodsState {
        return PaymentMethodsState(
            availableMethods = info.paymentMethods.map { method ->
                ServicePaymentMethodUiModel(
                    id = method.code,
                    title = method.title,
                    description = method.subtitle,
                    // Picks the icon matching the current app theme
                    icon = method.imageUrls?.selectThemeUrl(appThemeRepository.isDarkTheme()).orEmpty(),
                )
            },
            title = info.title,
            subtitle = describeDiscount(info),
            isPriceShown = info.isEnabled,
            hasPromocode = info.isSelectable,
            paymentInfoPrice = buildPaymentHint(info),
        )
    }

    /**
     * Loading, error or any other non-Success resource gives PaymentMethodsState.empty() instead
     * of partial data.
     */
    fun toUiStateOrEmpty(domainInfo: Resource<ServicePaymentInfo>): PaymentMethodsState =
        if (domainInfo is Resource.Success) toUiState(domainInfo.data) else PaymentMethodsState.empty()

    /**
     * Uses the promocode price only when the promocode resource loaded successfully with a
     * non-null value. Unlike buildPaymentHint, isApplied is not checked here. In every other case
     * the subtitle falls back to the base amount.
     */
    private fun describeDiscount(info: ServicePaymentInfo): String {
        return info.appliedPromocode
            ?.resource
            ?.takeIf { it is Resource.Success }
            ?.let { (it as Resource.Success).value }
            ?.let { describePromocodeDiscount(it, info.currency) }
            ?: describeBaseAmount(info)
    }

    /**
     * A free promocode shows only the free text, without the price label. Otherwise the label and
     * the formatted price are joined with a space, and a missing price is formatted as 0.0.
     */
    private fun describePromocodeDiscount(promocodeDetails: PromocodeDetails, currency: CurrencyCode?): String {
        val priceLabel = resourceSource.getString(StringRes.priceLabel)
        return if (priceUtils.isPromocodeFree(promocodeDetails)) {
            resourceSource.getString(StringRes.free)
        } else {
            "$priceLabel ${priceUtils.formatPrice(promocodeDetails.price ?: .0, currency)}"
        }
    }

    private fun describeBaseAmount(info: ServicePaymentInfo): String {
        val priceLabel = resourceSource.getString(StringRes.priceLabel)
        val price = priceUtils.getFormattedPrice(info)
        // When getFormattedPrice returns null, the subtitle is just the label with no amount.
        return if (price != null) "$priceLabel $price" else priceLabel
    }

    /**
     * Returns null unless the promocode loaded successfully and isApplied is true. For a free
     * promocode, priceWithPromocode is null and only the full price is kept.
     */
    private fun buildPaymentHint(info: ServicePaymentInfo): ServicePaymentInfoDialogUiPrice? =
        info.appliedPromocode
            ?.resource
            ?.takeIf { it is Resource.Success }
            ?.let { (it as Resource.Success).value }
            ?.takeIf { it.isApplied }
            ?.let { promocode ->
                val promocodeAmount = if (priceUtils.isPromocodeFree(promocode)) null else {
                    priceUtils.formatPrice(promocode.price ?: .0, info.currency)
                }
                val fullAmount = priceUtils.getFormattedPrice(info)
                // The hint is dropped only when both amounts are null, for example a free
                // promocode with no formatted base price, so the dialog never gets a price object
                // with nothing in it.
                if (promocodeAmount != null || fullAmount != null) {
                    ServicePaymentInfoDialogUiPrice(
                        priceWithPromocode = promocodeAmount,
                        price = fullAmount,
                    )
                } else {
                    null
                }
            }
}
