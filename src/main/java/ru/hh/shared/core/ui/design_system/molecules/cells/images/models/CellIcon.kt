package ru.hh.shared.core.ui.design_system.molecules.cells.images.models

import androidx.annotation.DrawableRes

/**
 * The icon of a cell: none, or a drawable of the app in one of the design system's tints (its own colours when none).
 */
sealed class CellIcon {

    /** The cell shows no icon. */
    class Empty : CellIcon() {
        override fun equals(other: Any?): Boolean = other is Empty

        override fun hashCode(): Int = Empty::class.hashCode()
    }

    data class ResourceIcon(
        @param:DrawableRes val drawableId: Int,
        val tintType: TintType? = null,
    ) : CellIcon() {

        enum class TintType { BLUE, GREEN, RED, GRAY_DISABLED }
    }
}
