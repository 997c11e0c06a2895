package ru.hh.shared.core.ui.alrorix.component.progress_bar

import androidx.compose.runtime.Immutable

/**
 * A progress bar; Single shows one filled part, progress from 0 to 1.
 */
@Immutable
data class ProgressBarSpec(
    val type: Type,
) {
    @Immutable
    sealed interface Type {
        data class Single(val progress: Float) : Type
    }
}
