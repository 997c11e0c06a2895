package vacancydata

/**
 * A favorites change kept until the user signs in.
 */
data class ContactsWrapper(val favoriteRequest: FavoriteRequest) : PendingAction
