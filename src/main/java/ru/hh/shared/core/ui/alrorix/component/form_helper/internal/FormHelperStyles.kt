/*
 * Gathers the helper-text style and the show and hide animations for helper text. Every animation
 * is timed by a tween spec built from one motion scheme in the theme. The text style is a
 * composable getter. The animations are factories that build a new transition on each call. There
 * are two pairs: expand and shrink anchored at the bottom edge combined with a fade, and
 * fade-only.
 */
package ru.hh.shared.core.ui.alrorix.component.form_helper.internal

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import animation.AnimationSpecs
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

internal object FormHelperStyles {
    /**
     * Read only inside composition, because the style comes from AlrorixTheme.
     */
    val TextStyle: TextStyle
        @Composable @ReadOnlyComposable get() = AlrorixTheme.typographySheet.text2.regular

    // Анимации
    private val motionScheme = AlrorixTheme.sizeSheet.motionScheme

    fun createTweenSpec(): TweenSpec<IntSize> = AnimationSpecs.getTweenSpec(motionScheme)

    /**
     * Size and alpha change together with the same tween, and the expansion is anchored at the
     * bottom edge.
     */
    val EnterAnimation: () -> EnterTransition =
        {
            expandVertically(
                animationSpec = AnimationSpecs.getTweenSpec(motionScheme),
                expandFrom = Alignment.Bottom
            ) + fadeIn(animationSpec = AnimationSpecs.getTweenSpec(motionScheme))
        }

    val ExitAnimation: () -> ExitTransition =
        {
            shrinkVertically(
                animationSpec = AnimationSpecs.getTweenSpec(motionScheme),
                shrinkTowards = Alignment.Bottom
            ) + fadeOut(animationSpec = AnimationSpecs.getTweenSpec(motionScheme))
        }

    /**
     * Fade-only анимации: только изменение прозрачности, без изменения размера.
     */
    val FadeEnterAnimation: () -> EnterTransition =
        {
            fadeIn(animationSpec = AnimationSpecs.getTweenSpec(motionScheme))
        }

    val FadeExitAnimation: () -> ExitTransition =
        {
            fadeOut(animationSpec = AnimationSpecs.getTweenSpec(motionScheme))
        }
}
