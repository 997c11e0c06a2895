package servicepayment

import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheckStatus
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentEmployer
import remote.image.theme.RemoteImageTheme
import ru.hh.shared.core.model.currency.CurrencyCode

/**
 * What the payment screen shows and the user chooses: the service's packages, periods and prices,
 * the resumes and payment methods to pick from, the promocode being typed and the one applied, and
 * the state of the payment once started; the service's title, whether it can be paid now and whether
 * a promocode may be entered.
 */
data class ServicePaymentInfo(
    val packages: ServicePaymentPackages,
    val currency: CurrencyCode?,
    val resumes: List<ResumeOption>? = null,
    val paymentMethods: List<PaymentMethodOption> = emptyList(),
    val selectedEmployer: ServicePaymentEmployer? = null,
    val promocodeDraft: PromocodeDraft? = null,
    val appliedPromocode: PromocodeDraft? = null,
    val checkPaymentStatus: ServicePaymentCheckStatus = ServicePaymentCheckStatus.INITIAL,
    val orderId: String? = null,
    val shouldInvalidateResumes: Boolean = false,
    val isInitPaymentProgress: Boolean = false,
    val title: String = "",
    val isEnabled: Boolean = true,
    val isSelectable: Boolean = false,
)

/**
 * The service's package options, its period options and the prices, each price under the key
 * its service, packages and period make.
 */
data class ServicePaymentPackages(
    val packageOptions: List<PackageOption>,
    val periodOptions: List<PeriodOption>,
    val prices: List<PriceOption>,
)

data class PackageOption(val code: String, val isSelected: Boolean)

data class PeriodOption(val code: String, val isSelected: Boolean)

data class PriceOption(val code: String, val price: Double)

data class ResumeOption(val id: String, val isSelected: Boolean)

data class PaymentMethodOption(
    val code: String,
    val isSelected: Boolean,
    val title: String = "",
    val subtitle: String = "",
    val imageUrls: RemoteImageTheme? = null,
)
