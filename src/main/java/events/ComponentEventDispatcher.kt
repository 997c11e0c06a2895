package events

import ru.hh.shared.core.ui.design_system.legacy.model.ComponentEvent

/**
 * Hands each component event of a list to every listener added, in the order they were added.
 */
class ComponentEventDispatcher {

    private val listeners = mutableListOf<(ComponentEvent) -> Unit>()

    fun addListener(listener: (ComponentEvent) -> Unit) {
        listeners.add(listener)
    }

    fun dispatch(event: ComponentEvent) {
        listeners.toList().forEach { it(event) }
    }

    fun clear() {
        listeners.clear()
    }
}
