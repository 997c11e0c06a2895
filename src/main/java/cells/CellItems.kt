package cells

import androidx.compose.runtime.Immutable

/**
 * A group of cells held in one immutable object, so that a screen state can pass it to Compose
 * as a stable value.
 */
@Immutable
data class CellItems<T>(val value: List<T>)
