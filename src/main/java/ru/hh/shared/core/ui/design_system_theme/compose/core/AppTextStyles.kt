package ru.hh.shared.core.ui.design_system_theme.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The text styles of a card of the older design system: its title, and the text under it.
 */
@Immutable
class AppTextStyles(private val title: TextStyle, private val subtitle: TextStyle) {

    fun titleStyle(): TextStyle = title

    fun subtitleStyle(): TextStyle = subtitle
}

@Composable
fun appTextStyles(): AppTextStyles = AppTextStyles(
    title = AlrorixTextTypography.SubtitleSemibold1.toTextStyle(),
    subtitle = AlrorixTextTypography.LabelRegular3.toTextStyle(),
)
