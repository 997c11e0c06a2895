package streak

/**
 * The applicant's responses streak: how many responses were sent towards the goal; with the
 * statistics it comes in, the number of all responses and of those with an answer not yet seen.
 */
data class Bounds(
    val count: Int,
    val goal: Int,
    val total: Int = 0,
    val new: Int = 0,
) {
    fun totalCount(): Int = total

    fun newCount(): Int = new

    companion object {
        fun empty(): Bounds = Bounds(count = 0, goal = 0)
    }
}
