package vacancydata

/**
 * A favorites change asked for while the vacancy was loading.
 */
data class PendingFavoriteChange(val request: FavoriteRequest) : PendingAction
