/*
 * Holds the immutable content of the response status card in the response bar: its background
 * style, icon and text specs.
 */
package ru.hh.shared.core.vacancy.alrorix.response_bar

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle

@Immutable
data class ResponseStatusUiState(
    val cardBackgroundStyle: ComponentBackgroundStyle,
    val icon: IconSpec,
    val text: MTextSpec,
)
