package navigation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Returns the current value of this [ProvidableCompositionLocal] or throws if it's null.
 */
@Composable
fun <T> ProvidableCompositionLocal<T>.getCurrentOrThrow(): T {
    val value = current
    // Throws IllegalStateException when current is null; the message doesn't say which local.
    checkNotNull(value) { "CompositionLocal is null" }
    return value
}
