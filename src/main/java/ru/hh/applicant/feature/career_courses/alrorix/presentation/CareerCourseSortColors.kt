package ru.hh.applicant.feature.career_courses.alrorix.presentation

import androidx.compose.ui.graphics.toArgb
import ui.theme2.ColorPalette

// The sort captions' colours as flat ARGB values, taken from the theme's text tokens.
internal val ColorPalette.rating: Int get() = text.warning.toArgb()
internal val ColorPalette.corePositive: Int get() = text.positive.toArgb()
internal val ColorPalette.salaryCold: Int get() = text.accent.toArgb()
internal val ColorPalette.plum: Int get() = text.negative.toArgb()
internal val ColorPalette.textDefault: Int get() = text.primary.toArgb()
