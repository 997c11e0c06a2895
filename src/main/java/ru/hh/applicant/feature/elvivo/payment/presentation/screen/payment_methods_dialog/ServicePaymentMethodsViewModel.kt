package ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import promocode.PromocodeState
import resource.Resource
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentEditCommand
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentNews
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentState
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.payment_methods_dialog.converter.ServicePaymentMethodsUiConverter
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.promocode_dialog.converter.ServicePaymentPromocodeUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import uimodel.PaymentMethodsState

/**
 * The payment methods of a service's payment: the loaded payment info as the converter shows it; a
 * method tapped is chosen and the payment starts with it (the payment's container follows it). A promocode typed is
 * the draft, checked on demand; its state as the promocode converter shows it, with whether its check failed.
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

    private val promocodeConverter = ServicePaymentPromocodeUiConverter()

    val promocodeStateObservable: Observable<Pair<PromocodeState, Boolean>> = featureStateObservable
        .map { promocodeConverter.convert(it.info) to (it.info.data?.promocodeDraft?.resource is Resource.Failure) }
        .distinctUntilChanged()
        .observeOn(schedulers.mainScheduler())

    fun onPromocodeChanged(code: String) = feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.setPromocodeDraft(code)))

    fun onPromocodeCheck() = feature.accept(ServicePaymentWish.CheckPromocode)

    fun onMethodClick(id: String) {
        feature.accept(ServicePaymentWish.Edit(ServicePaymentEditCommand.selectPaymentMethod(id)))
        feature.accept(ServicePaymentWish.CheckStatus)
    }

    override fun processNews(news: ServicePaymentNews) = Unit
}
