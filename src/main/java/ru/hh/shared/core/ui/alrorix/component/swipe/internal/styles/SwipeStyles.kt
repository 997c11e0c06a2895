package ru.hh.shared.core.ui.alrorix.component.swipe.internal.styles

import motion.MotionToken
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Timings of the swipe demonstration: the pause between its steps and the slide of each step.
 */
internal object SwipeStyles {
    val demonstrationPauseDuration: Duration = 600.milliseconds
    val demonstrationAnimationSpec: MotionToken = MotionToken(durationMillis = 400)
}
