package ru.hh.shared.core.ui.design_system.core

/**
 * An icon's content description for accessibility services.
 */
object IconContentDescription {

    /**
     * A decorative icon tells nothing of its own: it has no description, so readers skip it.
     */
    fun decorative(): String? = null
}
