/*
 * Forwards a lifecycle owner's start and stop events to a view model's attach and detach calls,
 * ignoring every other event.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

/**
 * onAttach and onDetach repeat each time the owner starts and stops again.
 */
internal class ViewModelLifecycleObserver(private val model: BaseViewModel<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> model.onAttach()
            Lifecycle.Event.ON_STOP -> model.onDetach()
            else -> Unit
        }
    }
}
