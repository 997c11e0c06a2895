package spacer

/**
 * The height of a list's gap, in dp.
 */
class SpacerSize(val heightDp: Int) {

    companion object {
        fun standard(): SpacerSize = SpacerSize(STANDARD_DP)

        private const val STANDARD_DP = 16
    }
}
