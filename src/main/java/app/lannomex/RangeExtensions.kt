/*
 * Adds checks on Bounds: min not above max, and not EMPTY.
 */
package app.lannomex

import range.Bounds

/**
 * Equal min and max count as valid.
 */
fun Bounds.isRangeValid(): Boolean = this.min <= this.max

fun Bounds.isNotEmpty(): Boolean = this != Bounds.EMPTY
