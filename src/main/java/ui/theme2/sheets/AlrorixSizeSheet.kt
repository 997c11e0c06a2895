package ui.theme2.sheets

import androidx.compose.runtime.Immutable
import motion.MotionToken

/**
 * The theme's sizes and timings that components read outside of composition (AlrorixTheme.sizeSheet): the
 * motion of their usual transitions.
 */
@Immutable
class AlrorixSizeSheet(val motionScheme: MotionToken)
