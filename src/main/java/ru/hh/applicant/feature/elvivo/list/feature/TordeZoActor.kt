/*
 * Turns each wish of the services screen into a stream of effects. Loading subscribes to the
 * repository's list and its later updates. Opening a service and the pending post-auth action both
 * look the service up in the current DataState. In any other state those two wishes emit nothing.
 * Lookups fall back to the expert merger's adapted list, so ids that only the merger creates still
 * resolve. All loading streams share one stop subject, so a new load ends the previous one.
 */
package ru.hh.applicant.feature.elvivo.list.feature

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject


import java.util.Locale

import servicesfeature.TordeZoAction as ApplicantServicesAction
import servicesfeature.TordeZoEffect as ApplicantServicesEffect
import servicesfeature.TordeZoFeatureState as ApplicantServicesFeatureState
import servicesfeature.DataState
import servicesfeature.DoPendingAfterAuthWish
import servicesfeature.FailedEffect
import servicesfeature.LoadedEffect
import servicesfeature.LoadingEffect
import servicesfeature.LoadingWish
import servicesfeature.NoOpEffect
import servicesfeature.OpenApplicantServiceWish
import servicesfeature.OpenServiceEffect
import servicesfeature.ResetWish
import servicesfeature.ShowAuthEffect

import resumelist.AuthSource

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository
import ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

import servicesmodel.PendingAction

/**
 * Actor для обработки бизнес-логики экрана.
 */
@InjectConstructor
@StabilityInferred(parameters = 0)
class TordeZoActor(
    private val schedulers: SchedulersProvider,
    private val repository: TordeZoRepository,
    private val authSource: AuthSource,
    private val expertMerger: TordeZoExpertMerger,
) : Function2<ApplicantServicesFeatureState, ApplicantServicesAction, Observable<out ApplicantServicesEffect>> {

    /**
     * This is shared by every loading stream: each stream ends via takeUntil on the next emission
     * here.
     */
    private val stopSignals: PublishSubject<Unit> = PublishSubject.create()

    /**
     * ResetWish needs no work here and just yields NoOpEffect.
     */
    override fun invoke(state: ApplicantServicesFeatureState, action: ApplicantServicesAction): Observable<out ApplicantServicesEffect> = when (action) {
        is DoPendingAfterAuthWish -> doPendingAfterAuth(state)

        is OpenApplicantServiceWish -> openApplicantService(state, action)

        is LoadingWish -> loading(action)

        is ResetWish -> Observable.just(NoOpEffect)
    }

    private fun loading(wish: LoadingWish): Observable<out ApplicantServicesEffect> {
        // The signal is sent before the new stream subscribes. It therefore stops the previous
        // load, and because PublishSubject does not replay, the new stream is not stopped by its
        // own signal.
        stopSignals.onNext(Unit)

        // The initial list from loadServices is emitted first, followed by every update from
        // observeServices, and each list becomes a LoadedEffect. LoadingEffect comes before any of
        // them. An error anywhere becomes a single FailedEffect and then ends the stream.
        return repository
            .loadServices(wish.isManualRefresh)
            .flatMapObservable { initial -> repository.observeServices().startWith(initial) }
            .map<ApplicantServicesEffect> { services -> LoadedEffect(items = services) }
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .startWith(LoadingEffect)
            .onErrorReturn { error -> FailedEffect(error = error) }
            .takeUntil(stopSignals)
    }

    /**
     * This reacts only when the state holds data with a pending action. A null pendingAction, or a
     * service id that no longer resolves, gives an empty stream.
     */
    private fun doPendingAfterAuth(state: ApplicantServicesFeatureState): Observable<out ApplicantServicesEffect> = state.whenData { data ->
        when (val pending = data.pendingAction) {
            is PendingAction.PendingServiceId -> {
                // The lookup runs against the current data, so the service is read as it is after
                // the user has logged in.
                findServiceById(data, pending.serviceId)
                    ?.let { pendingService ->
                        val orderCode = pendingService.orders?.firstOrNull()?.code
                        // The first order's code is sent along with the service, and it is also
                        // mapped back to the service id that owns that order.
                        Observable.just(
                            OpenServiceEffect(
                                serviceId = pending.serviceId,
                                serviceUrl = pendingService.url,
                                orderCode = orderCode,
                                serviceIdFromOrderCode = findServiceIdByOrderCode(data, orderCode),
                                active = pendingService.active,
                            ),
                        )
                    }
            }

            null -> null
        }
    } ?: Observable.empty()

    /**
     * Opening requires a logged-in user. Otherwise the wish is turned into a request to show auth,
     * and the service id is kept as the pending action.
     */
    private fun openApplicantService(
        state: ApplicantServicesFeatureState,
        action: OpenApplicantServiceWish,
    ): Observable<out ApplicantServicesEffect> = state.whenData { data ->
        findServiceById(data, action.serviceId)?.let { service ->
            if (authSource.isUserLogged()) {
                val orderCode = service.orders?.firstOrNull()?.code
                Observable.just(
                    OpenServiceEffect(
                        serviceId = action.serviceId,
                        serviceUrl = service.url,
                        orderCode = orderCode,
                        serviceIdFromOrderCode = findServiceIdByOrderCode(data, orderCode),
                        active = service.active,
                    ),
                )
            } else {
                // PendingServiceId is the same type that doPendingAfterAuth reads from
                // data.pendingAction after login.
                Observable.just(ShowAuthEffect(PendingAction.PendingServiceId(action.serviceId)))
            }
        }
    } ?: Observable.empty()

    /**
     * This returns null for any state other than DataState. Callers turn that null into
     * Observable.empty().
     */
    private fun ApplicantServicesFeatureState.whenData(
        block: (DataState) -> Observable<out ApplicantServicesEffect>?,
    ): Observable<out ApplicantServicesEffect>? {
        val currentState = this
        val data = currentState as? DataState ?: return null
        return block(data)
    }

    /**
     * Raw items are checked first. If none match, the merged list is searched, so ids added by the
     * merger (the marketplace aggregate or hh_PRO) are still found, and that list is rebuilt on
     * every call.
     */
    private fun findServiceById(state: DataState, serviceId: String): ApplicantServiceItem? {
        val services = state.items
        return services.find { it.id == serviceId }
            ?: expertMerger.mergeExpertServices(services).find { it.id == serviceId }
    }

    /**
     * Only the raw items are searched, and a null code gives null. For example, the marketplace
     * aggregate copies the active expert's orders, so its order code matches the expert's own item
     * and yields that expert's ApplicantServiceId. An id that findByKey does not know gives null.
     */
    private fun findServiceIdByOrderCode(state: DataState, orderCode: String?): ApplicantServiceId? = orderCode?.let { code ->
        state.items
            .find { service -> service.orders?.any { it.code == code } == true }
            ?.let { ApplicantServiceId.findByKey(it.id.lowercase(Locale.ROOT)) }
    }
}
