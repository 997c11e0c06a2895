package favorite

/**
 * A vacancy was added to the favorites or taken out of them. The empty event (no vacancy) tells
 * that the favorites were dropped as a whole.
 */
data class FavoriteEvent(
    val vacancyId: String,
    val isFavorite: Boolean,
) {

    companion object {
        private val EMPTY = FavoriteEvent(vacancyId = "", isFavorite = false)

        fun empty(): FavoriteEvent = EMPTY
    }
}
