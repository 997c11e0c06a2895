package spacing

/**
 * A gap between the cells of a list, in dp.
 */
@JvmInline
value class Spacing(val dp: Int) {

    companion object {
        private const val STANDARD_DP = 16

        /** The gap the lists put at their top and bottom. */
        fun standard() = Spacing(STANDARD_DP)
    }
}
