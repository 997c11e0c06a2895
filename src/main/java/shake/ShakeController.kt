package shake

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * How a shake moves: [count] swings over [step] milliseconds, [scale] pixels to each side.
 */
@Stable
class ShakeConfig(
    private val count: Int,
    private val step: Int,
    private val scale: Float,
) {
    fun count(): Int = count

    fun step(): Int = step

    fun translationXScale(): Float = scale

    fun translationYScale(): Float = 0f
}

/**
 * Starts shakes of what it is attached to (Modifier.animateShake): each [shake] call starts a new
 * one; [trigger] is null until the first.
 */
@Stable
class ShakeController(private val config: ShakeConfig) {

    private val seed = mutableStateOf<Int?>(null)

    fun trigger(): Int? = seed.value

    fun params(): ShakeConfig = config

    fun shake() {
        seed.value = (seed.value ?: 0) + 1
    }
}

@Composable
fun rememberShakeController(config: ShakeConfig): ShakeController = remember(config) { ShakeController(config) }
