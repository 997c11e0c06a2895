package toolbarstate

/**
 * Which actions of the vacancy's toolbar are shown: the favorites' add or remove, sharing, and the subscription's
 * start or end.
 */
data class ToolbarMenuVisibilityState(
    val isAddToFavoriteVisible: Boolean,
    val isRemoveFromFavoriteVisible: Boolean,
    val isShareVisible: Boolean,
    val isSubscribeVisible: Boolean,
    val isUnsubscribeVisible: Boolean,
) {
    companion object {
        /** Before the vacancy loads, no action is shown. */
        fun initial(): ToolbarMenuVisibilityState = ToolbarMenuVisibilityState(
            isAddToFavoriteVisible = false,
            isRemoveFromFavoriteVisible = false,
            isShareVisible = false,
            isSubscribeVisible = false,
            isUnsubscribeVisible = false,
        )
    }
}
