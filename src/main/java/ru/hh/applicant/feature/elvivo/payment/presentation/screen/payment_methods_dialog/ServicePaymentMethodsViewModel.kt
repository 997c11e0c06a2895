package ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentEditCommand
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentNews
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentState
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.converter.ServicePaymentMethodsUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import uimodel.PaymentMethodsState

/**
 * The payment methods of a service's payment: the loaded payment info as the converter shows it; a
 * method tapped is chosen and the payment starts with it (the payment's container follows it).
 */
@InjectConstructor
class ServicePaymentMethodsViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: ServicePaymentFeature,
    private val converter: ServicePaymentMethodsUiConverter,
) : MviViewModel<Unit, PaymentMethodsState, ServicePaymentState, ServicePaymentNews>() {

    override val featureStateObservable: Observable<ServicePaymentState> = feature.wrap()

    override val featureNewsObservable: Observable<ServicePaymentNews> = feature.newsObservable()

    override val uiStateConverter: (ServicePaymentState) -> PaymentMethodsState = { converter.toUiStateOrEmpty(it.info) }

    fun onMethodClick(id: String) {
        feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.selectPaymentMethod(id)))
        feature.accept(ServicePaymentWish.CheckStatus)
    }

    override fun processNews(news: ServicePaymentNews) = Unit
}
