package ru.hh.shared.core.ui.design_system_theme.compose.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The text styles of the older design system's screens (hhTypography builds them): headlines, body texts by size,
 * captions, the label and the buttons' texts.
 */
@Immutable
data class TypographyTheme(
    val headline1: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline4: TextStyle,
    val bodyLarge1: TextStyle,
    val bodyLarge2: TextStyle,
    val bodyLarge3: TextStyle,
    val bodyLarge4: TextStyle,
    val bodyMedium1: TextStyle,
    val bodyMedium2: TextStyle,
    val bodyMedium3: TextStyle,
    val bodySmall1: TextStyle,
    val bodySmall2: TextStyle,
    val bodySmall3: TextStyle,
    val bodySmall4: TextStyle,
    val bodyCaption: TextStyle,
    val bodyCaptionBold: TextStyle,
    val label: TextStyle,
    val buttonRegular: TextStyle,
    val buttonSmall: TextStyle,
)
