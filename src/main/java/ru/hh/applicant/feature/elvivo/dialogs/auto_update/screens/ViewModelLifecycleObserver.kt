/*
 * Forwards lifecycle events to a view model. ON_START calls onAttach and ON_STOP calls onDetach,
 * and every other event is ignored, so attachment follows the owner's started state.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

class ViewModelLifecycleObserver(private val m: BaseViewModel<*>): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> m.onAttach()
            Lifecycle.Event.ON_STOP -> m.onDetach()
            else -> Unit
        }
    }
}
