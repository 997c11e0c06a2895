/*
 * Links a BaseViewModel to a lifecycle: ON_START calls onAttach and ON_STOP calls onDetach, so
 * each start and stop gives exactly one attach and detach.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

internal class ViewModelLifecycleObserver(private val model: BaseViewModel<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> model.onAttach()
            // Every other event, such as ON_CREATE or ON_DESTROY, leaves the model untouched.
            Lifecycle.Event.ON_STOP -> model.onDetach()
            else -> Unit
        }
    }
}
