package ru.hh.shared.core.ui.alrorix.core.extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * A shape with all four corners rounded by this radius.
 */
fun AlrorixBaseBorderRadius.toCornerShape(): RoundedCornerShape = RoundedCornerShape(value)
