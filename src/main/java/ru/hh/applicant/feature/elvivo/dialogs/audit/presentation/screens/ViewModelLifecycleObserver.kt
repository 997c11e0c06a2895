/*
 * Maps lifecycle events onto a view model: ON_START calls onAttach and ON_STOP calls onDetach, so
 * the two calls alternate with each start and stop cycle, and all other events are ignored.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

internal class ViewModelLifecycleObserver(
    private val viewModel: BaseViewModel<*>
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onAttach()
            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
            else -> Unit
        }
    }
}
