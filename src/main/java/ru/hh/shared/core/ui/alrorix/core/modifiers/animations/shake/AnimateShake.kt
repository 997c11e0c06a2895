/*
 * Shakes a composable by moving its graphics layer. Each non-null trigger value starts a keyframe
 * animation that swings a remembered progress value from 0 to 1, then to -1, then back to 0,
 * repeated a set number of times. The X and Y scales turn that progress into a translation.
 */
package ru.hh.shared.core.ui.alrorix.core.modifiers.animations.shake

import shake.ShakeController
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

@Stable
fun Modifier.animateShake(shakeController: ShakeController): Modifier = composed {
    // A null trigger returns the receiver unchanged, so no animation or graphics layer is added.
    val seed = shakeController.trigger() ?: return@composed this
    val params = shakeController.params()
    val easing = FastOutSlowInEasing

    val progress = remember { Animatable(0f) }
    val shakeStep = params.step()
    val shakeCount = params.count()

    // This is integer division: a step of 400 and a count of 4 give 100 ms per swing, so the whole
    // shake runs about 400 ms.
    val stepRatio = remember(shakeStep, shakeCount) {
        shakeStep / shakeCount
    }

    // One back-and-forth swing per repetition
    val keyframes: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = remember(stepRatio, easing) {
        {
            durationMillis = stepRatio
            0f at 0 with easing
            // With a ratio of 100 the peaks land at 25 ms and 75 ms, and integer division
            // truncates these offsets for small ratios.
            1f at stepRatio / 4 with easing
            -1f at stepRatio * 3 / 4 with easing
            0f at stepRatio with easing
        }
    }

    val spec = repeatable<Float>(
        iterations = shakeCount,
        animation = androidx.compose.animation.core.keyframes(keyframes),
        repeatMode = RepeatMode.Restart,
    )

    // Keyed on seed, so a new trigger value cancels the running shake and starts it again.
    LaunchedEffect(seed) {
        progress.animateTo(
            targetValue = 0f,
            animationSpec = spec,
        )
    }

    graphicsLayer {
        // Progress is multiplied by each scale, so a scale is the offset in pixels at a swing
        // peak.
        translationX = params.translationXScale() * progress.value
        translationY = params.translationYScale() * progress.value
    }
}
