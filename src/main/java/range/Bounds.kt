package range

/**
 * A range chosen between [min] and [max]; [EMPTY] is no range at all.
 */
data class Bounds(
    val min: Int,
    val max: Int,
) {
    companion object {
        val EMPTY = Bounds(min = 0, max = 0)
    }
}
