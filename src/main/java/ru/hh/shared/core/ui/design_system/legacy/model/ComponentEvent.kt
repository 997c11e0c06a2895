package ru.hh.shared.core.ui.design_system.legacy.model

/**
 * Something that happened to a component shown in a list (a block, a button): the component's
 * data and what happened to it.
 */
data class ComponentEvent(val component: Any, val type: Type = Type.CLICK) {

    enum class Type {
        CLICK,
    }
}
