/*
 * Forwards Android lifecycle events to a view model: ON_START calls onAttach, ON_STOP calls
 * onDetach, and every other event is ignored.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

internal class LifecycleObserver(private val model: BaseViewModel<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_START -> model.onAttach()
        // Lifecycle dispatches ON_STOP only after ON_START, so each detach follows an attach.
        Lifecycle.Event.ON_STOP -> model.onDetach()
        else -> Unit
    }
}
