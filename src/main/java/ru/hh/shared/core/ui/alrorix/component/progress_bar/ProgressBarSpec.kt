package ru.hh.shared.core.ui.alrorix.component.progress_bar

import androidx.compose.runtime.Immutable

/**
 * A progress bar; Single shows one filled part, progress from 0 to 1, in the style's colour.
 */
@Immutable
data class ProgressBarSpec(
    val type: Type,
    val style: Style = Style.Accent,
) {

    enum class Style {
        Accent, Special
    }

    @Immutable
    sealed interface Type {
        data class Single(val progress: Float) : Type
    }
}
