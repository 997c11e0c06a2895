/*
 * Turns the payment API's network models into the payment's domain models and back. Both info
 * loads take the promocode and mentor service from the params and share one converter. An order is
 * built from the options selected in a loaded info. Payment and promocode checks turn the server's
 * nullable flags into plain booleans, where only an explicit true counts.
 */
package ru.hh.applicant.feature.elvivo.payment.data.network.repository

import io.reactivex.Single
import resource.Resource
import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import ru.hh.applicant.feature.elvivo.payment.data.network.ServicePaymentApi
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentInfoNetwork
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentOrderRequest
import ru.hh.applicant.feature.elvivo.payment.data.network.model.ServicePaymentPromocodeNetwork
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheck
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentInit
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentEmployer
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import servicepayment.PackageOption
import servicepayment.PaymentMethodOption
import servicepayment.PeriodOption
import servicepayment.PriceOption
import servicepayment.PromocodeDetails
import servicepayment.PromocodeDraft
import servicepayment.ResumeOption
import servicepayment.ServicePaymentInfo
import servicepayment.ServicePaymentPackages
import toothpick.InjectConstructor

/**
 * The payment of the service the params name, on the server: what it offers, its promocodes, its
 * orders and their payment. The resume chosen beforehand is picked in what is loaded, and the
 * promocode the payment was opened with is asked for with it; an order names the package chosen on the
 * landing (bought in the service's place) and the expert's service it buys, whose offer the info asks for.
 */
@InjectConstructor
internal class ServicePaymentRepository(
    apiBuilder: NetworkApiBuilder,
    private val params: ServicePaymentParams,
) {
    /**
     * The API is created on first use and then kept for the repository's life, so the builder is
     * called once.
     */
    private val api: ServicePaymentApi by lazy { apiBuilder.createApi(ServicePaymentApi::class, null) }
    private val imageConverter = RemoteImageNetworkConverter()

    fun loadInfo(employerId: String?): Single<ServicePaymentInfo> =
        api.getInfo(params.serviceId.apiId, employerId, params.promocode, params.mentorServiceId).map(::toDomain)

    fun loadMarketplaceInfo(): Single<ServicePaymentInfo> =
        api.getMarketplaceInfo(params.expertId, params.promocode, params.mentorServiceId).map(::toDomain)

    /**
     * Every selected package is sent, but only the first selected period, resume and payment
     * method. An empty employer id or promocode is sent as null. needsRedirect is true only for an
     * explicit true, so a missing redirect counts as false.
     */
    fun initPayment(info: ServicePaymentInfo): Single<ServicePaymentInit> = api.createOrder(
        serviceId = params.serviceId.apiId,
        body = ServicePaymentOrderRequest(
            packages = info.packages.packageOptions.filter { it.isSelected }.map { it.code },
            period = info.packages.periodOptions.firstOrNull { it.isSelected }?.code,
            resumeId = info.resumes?.firstOrNull { it.isSelected }?.id,
            paymentMethod = info.paymentMethods.firstOrNull { it.isSelected }?.code,
            employerId = info.selectedEmployer?.id?.takeIf { it.isNotEmpty() },
            promocode = info.appliedPromocode?.inputCode?.takeIf { it.isNotEmpty() },
            packageId = params.packageId,
            mentorServiceId = params.mentorServiceId,
        ),
    ).map { ServicePaymentInit(orderId = it.orderId, needsRedirect = it.redirect == true, url = it.url) }

    /**
     * A missing flag counts as not paid.
     */
    fun checkPayment(orderCode: String): Single<ServicePaymentCheck> = api.checkPayment(orderCode)
        .map { ServicePaymentCheck(isSuccess = it.paymentIsSuccessful == true, url = it.url) }

    fun checkPromocode(code: String): Single<PromocodeDetails> =
        api.checkPromocode(params.serviceId.apiId, code).map(::toDomain)

    /**
     * Periods without a code are dropped. A resume counts as picked when the server picked it or
     * its id is the preselected one from the params; if these mark two different resumes,
     * initPayment sends the first in list order. The service counts as enabled unless the server
     * says false, but a promocode may be entered only on an explicit true.
     */
    private fun toDomain(network: ServicePaymentInfoNetwork) = ServicePaymentInfo(
        packages = ServicePaymentPackages(
            packageOptions = network.packages.map { PackageOption(it.id, it.picked == true) },
            periodOptions = network.periods.mapNotNull { period -> period.code?.let { PeriodOption(it, period.picked == true) } },
            prices = network.prices.map { PriceOption(it.key, it.price) },
        ),
        currency = network.currency?.let(CurrencyCode::fromCode),
        resumes = network.resumes?.map { ResumeOption(it.id, it.picked == true || it.id == params.preselectedResumeId) },
        paymentMethods = network.paymentMethods.filter { it.type != null }.mapIndexedNotNull { index, method ->
            method.type?.let {
                // Methods without a type are filtered out first, so index 0 is the first typed
                // method, and it alone is selected. For types null, a, b, method a is selected. A
                // logo that fails to convert leaves imageUrls null rather than failing the load.
                PaymentMethodOption(
                    code = it,
                    isSelected = index == 0,
                    title = method.title.orEmpty(),
                    subtitle = method.subtitle.orEmpty(),
                    imageUrls = method.logo?.let { logo -> runCatching { imageConverter.convert(logo) }.getOrNull() },
                )
            }
        },
        selectedEmployer = network.employerId?.let { ServicePaymentEmployer(id = it, title = network.employerName.orEmpty()) },
        appliedPromocode = network.promocode?.code?.let { PromocodeDraft(it, Resource.Success(toDomain(network.promocode))) },
        title = network.title.orEmpty(),
        isEnabled = network.enabled != false,
        isSelectable = network.promocodeAvailable == true,
    )

    /**
     * A missing free flag counts as not free, while the price, package and description stay
     * nullable.
     */
    private fun toDomain(network: ServicePaymentPromocodeNetwork) = PromocodeDetails(
        price = network.price,
        isFree = network.free == true,
        appliedPackage = network.appliedPackage,
        description = network.description,
    )
}
