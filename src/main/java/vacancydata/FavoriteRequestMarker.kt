package vacancydata

/**
 * A favorites change kept until the user signs in.
 */
data class FavoriteRequestMarker(val favoriteRequest: FavoriteRequest) : PendingAction
