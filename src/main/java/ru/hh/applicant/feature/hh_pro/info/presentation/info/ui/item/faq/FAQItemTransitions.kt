/*
 * Groups the animation settings for an FAQ answer that opens and closes. The answer fades while
 * its height grows or shrinks vertically. Both effects use the theme's slow timing, so opacity and
 * height change together. The arrow's turn uses the fast timing instead. All specs are read once
 * from AlrorixTheme.animations when the object is first used.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.IntSize
import animation.toTweenSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

internal object FAQItemTransitions {
    private val FadeSpec: TweenSpec<Float> = AlrorixTheme.animations.slow.toTweenSpec<Float>()
    /**
     * Public so the caller can animate the arrow between the two angles that getArrowRotation
     * returns.
     */
    val RotationSpec: TweenSpec<Float> = AlrorixTheme.animations.fast.toTweenSpec<Float>()
    private val SizeSpec: TweenSpec<IntSize> = AlrorixTheme.animations.slow.toTweenSpec<IntSize>()

    val EnterTransition: EnterTransition =
        fadeIn(animationSpec = FadeSpec) + expandVertically(animationSpec = SizeSpec)

    val ExitTransition: ExitTransition =
        fadeOut(animationSpec = FadeSpec) + shrinkVertically(animationSpec = SizeSpec)

    /**
     * Gives -180 degrees (a half turn) when expanded and 0 when collapsed. Toggling therefore
     * swings the arrow between the two by 180 degrees.
     */
    fun getArrowRotation(isExpanded: Boolean): Float {
        return if (isExpanded) -180f else 0f
    }
}
