package streak

/**
 * The applicant's responses streak: how many responses were sent towards the goal.
 */
data class Bounds(
    val count: Int,
    val goal: Int,
) {
    companion object {
        fun empty(): Bounds = Bounds(count = 0, goal = 0)
    }
}
