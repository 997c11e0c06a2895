package model

/**
 * The favorite status the vacancy [id] has now, for the short list's state.
 */
data class FavoriteStatusEffect(
    val id: String,
    val favorite: Boolean,
)
