package sizes

import androidx.compose.runtime.Immutable

/**
 * The base sizes group of the older design system: it sets no size of its own.
 */
@Immutable
class BaseSizes
