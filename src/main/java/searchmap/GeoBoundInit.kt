/*
 * Pairs the map's starting viewport with a flag for the session's first start.
 */
package searchmap

public data class GeoBoundInit(
    public val initParams: MapViewport,
    public val isFirstInSession: Boolean,
)
