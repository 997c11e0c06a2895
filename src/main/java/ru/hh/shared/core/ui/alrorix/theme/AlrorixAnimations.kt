package ru.hh.shared.core.ui.alrorix.theme

import androidx.compose.runtime.Immutable
import motion.MotionToken

/**
 * The durations of the components' animations: a quick one for small parts, a slow one for content
 * that appears or changes size.
 */
@Immutable
class AlrorixAnimations(
    val fast: MotionToken,
    val slow: MotionToken,
)
