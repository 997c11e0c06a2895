package motion

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * How the accordion moves: its chevron turns a half-turn on the fast timing, its body fades and
 * unfolds (or folds) on the slow one.
 */
object AccordionMotion {

    fun rotation(expanded: Boolean): Float = if (expanded) 180f else 0f

    fun rotationSpec(): FiniteAnimationSpec<Float> = toAnimationSpec(AlrorixTheme.animations.fast)

    fun enter(): EnterTransition =
        fadeIn(toAnimationSpec(AlrorixTheme.animations.slow)) + expandVertically(toAnimationSpec(AlrorixTheme.animations.slow))

    fun exit(): ExitTransition =
        fadeOut(toAnimationSpec(AlrorixTheme.animations.slow)) + shrinkVertically(toAnimationSpec(AlrorixTheme.animations.slow))
}
