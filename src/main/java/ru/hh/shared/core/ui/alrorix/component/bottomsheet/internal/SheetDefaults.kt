/*
 * Gives the sheets one shared motion: a 300 ms tween with FastOutSlowInEasing, returned as a new
 * spec on each call.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * Defaults of the sheets.
 */
object SheetDefaults {

    private const val ANIMATION_DURATION_MILLIS = 300

    fun animationSpec(): AnimationSpec<Float> = tween(durationMillis = ANIMATION_DURATION_MILLIS, easing = FastOutSlowInEasing)
}
