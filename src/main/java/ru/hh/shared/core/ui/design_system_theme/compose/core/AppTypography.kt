package ru.hh.shared.core.ui.design_system_theme.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The design system's text styles: bracketedText1 a semibold line, bracketedText2 a regular one.
 */
@Immutable
class AppTypography(
    val bracketedText1: TextStyle,
    val bracketedText2: TextStyle,
)

@Composable
fun appTypography(): AppTypography = AppTypography(
    bracketedText1 = AlrorixTextTypography.SubtitleSemibold2.toTextStyle(),
    bracketedText2 = AlrorixTextTypography.LabelRegular3.toTextStyle(),
)
