/*
 * Turns each refresh signal from the deps into a LoadingWish marked as a manual refresh. The actor
 * then handles it by cancelling any running load and starting a new one.
 */
package ru.hh.applicant.feature.elvivo.list.feature

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.Observable


import servicesdeps.TordeZoDeps

import servicesfeature.TordeZoAction as ApplicantServicesAction
import servicesfeature.LoadingWish

import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

/**
 * Bootstrapper, запускающий загрузку данных по сигналам из [TordeZoDeps].
 */
@InjectConstructor
@StabilityInferred(parameters = 0)
class TordeZoBootstrapper(
    private val deps: TordeZoDeps,
    private val schedulers: SchedulersProvider,
) : Function0<Observable<ApplicantServicesAction>> {

    /**
     * The signal values are ignored, so every emission triggers a reload. Nothing is emitted until
     * observeRefresh emits.
     */
    override fun invoke(): Observable<ApplicantServicesAction> = deps
        .observeRefresh()
        .map<ApplicantServicesAction> { LoadingWish(isManualRefresh = true) }
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.mainScheduler())
}
