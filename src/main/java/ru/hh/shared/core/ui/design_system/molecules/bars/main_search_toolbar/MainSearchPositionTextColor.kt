package ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * The colour of the search toolbar's position text: the search's own text, or a hint in its place.
 */
enum class MainSearchPositionTextColor(@ColorInt val color: Int) {
    PRIMARY(Color.BLACK),
    HINT(Color.GRAY),
}
