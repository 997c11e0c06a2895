/*
 * Folds each effect into the next feature state and tracks a pending action inside the data state.
 * An auth request stores its action as pending. Opening a service or URL, or a no-op, clears it.
 * Loading and failure replace the whole state.
 */
package ru.hh.applicant.feature.elvivo.list.feature

import com.badoo.mvicore.element.Reducer
import servicesmodel.PendingAction
import servicesfeature.TordeZoEffect
import servicesfeature.TordeZoFailedState
import servicesfeature.TordeZoFeatureState
import servicesfeature.TordeZoLoadingState
import servicesfeature.DataState
import servicesfeature.FailedEffect
import servicesfeature.LoadedEffect
import servicesfeature.LoadingEffect
import servicesfeature.NoOpEffect
import servicesfeature.OpenServiceEffect
import servicesfeature.OpenUrlEffect
import servicesfeature.ShowAuthEffect
import toothpick.InjectConstructor

@InjectConstructor
internal class TordeZoReducer : Reducer<TordeZoFeatureState, TordeZoEffect> {

    /**
     * Returns the pending action only when the state holds data. Loading and failed states give
     * null.
     */
    private fun currentEffect(state: TordeZoFeatureState): PendingAction? = (state as? DataState)?.pendingAction

    /**
     * A pending action survives a load only if the state is already a DataState. For example,
     * DataState(pendingAction = X) followed by LoadingEffect becomes TordeZoLoadingState, so the
     * next LoadedEffect gets null.
     */
    override fun invoke(state: TordeZoFeatureState, effect: TordeZoEffect): TordeZoFeatureState =
        when (effect) {
            is LoadedEffect -> DataState(items = effect.items, pendingAction = currentEffect(state))
            is LoadingEffect -> TordeZoLoadingState
            is FailedEffect -> TordeZoFailedState(error = effect.error)
            is ShowAuthEffect -> state.withDataState { copy(pendingAction = effect.action) }
            is OpenServiceEffect -> state.withDataState { copy(pendingAction = null) }
            is OpenUrlEffect, is NoOpEffect -> state.withDataState { copy(pendingAction = null) }
        }

    // Applies the action only to a data state; any other state is returned unchanged
    private fun TordeZoFeatureState.withDataState(
        action: DataState.() -> TordeZoFeatureState?
    ): TordeZoFeatureState = (this as? DataState)?.action() ?: this
}
