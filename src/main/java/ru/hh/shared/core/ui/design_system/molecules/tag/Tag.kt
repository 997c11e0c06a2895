package ru.hh.shared.core.ui.design_system.molecules.tag

import androidx.compose.ui.graphics.Color

/**
 * A small rounded label.
 */
object Tag {

    /** The label's background. */
    enum class BackgroundColor(val color: Color) {
        GRAY(Color(0xFFEEF1F7)),
    }
}
