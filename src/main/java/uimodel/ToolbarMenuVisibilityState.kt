package uimodel

/**
 * Which actions of a vacancy's menu are shown.
 */
data class ToolbarMenuVisibilityState(
    val isAddToFavoritesVisible: Boolean,
    val isDislikeVisible: Boolean,
    val isShareVisible: Boolean,
    val isSignInVisible: Boolean,
    val isSignOutVisible: Boolean,
)
