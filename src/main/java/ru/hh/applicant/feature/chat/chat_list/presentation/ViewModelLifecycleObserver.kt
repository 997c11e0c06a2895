/*
 * Forwards host lifecycle events to a BaseViewModel: ON_START calls onAttach, ON_STOP calls
 * onDetach, and every other event is ignored, so the model is attached only while its host is
 * started.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

internal class ViewModelLifecycleObserver(private val model: BaseViewModel<*>) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> model.onAttach()
            Lifecycle.Event.ON_STOP -> model.onDetach()
            else -> Unit
        }
    }
}
