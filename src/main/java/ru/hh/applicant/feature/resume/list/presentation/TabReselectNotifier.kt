/*
 * Relays tab reselection as a hot flow of Unit events.
 */
package ru.hh.applicant.feature.resume.list.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import toothpick.InjectConstructor

@InjectConstructor
internal class TabReselectNotifier {
    /**
     * The single extra buffer slot lets tryEmit succeed without suspending. Events emitted while
     * no collectors are present are dropped.
     */
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val reselection: Flow<Unit>
        get() = events.asSharedFlow()

    fun notifyReselected() {
        events.tryEmit(Unit)
    }
}
