package ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar

/**
 * How the search toolbar's favorite button looks: active when the search is saved.
 */
data class FavoriteButtonConfig(val isActive: Boolean) {

    companion object {
        fun of(isActive: Boolean) = FavoriteButtonConfig(isActive)
    }
}
