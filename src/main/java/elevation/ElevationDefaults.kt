package elevation

import ui.dimens.dpToPx

/**
 * Elevations of bars over scrolling content, in pixels: flat while the content is at its top, raised once it
 * scrolls under the bar.
 */
object ElevationDefaults {

    val none: Float = 0f

    val raised: Float
        get() = RAISED_DP.dpToPx()

    private const val RAISED_DP = 4f
}
