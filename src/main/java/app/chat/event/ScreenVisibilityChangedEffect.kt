package app.chat.event

/**
 * Data class, so two effects with the same flag compare equal.
 */
internal data class ScreenVisibilityChangedEffect(
    val isVisible: Boolean
) : ChatEffect()
