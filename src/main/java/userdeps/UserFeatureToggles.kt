package userdeps

/**
 * Whether the user feature may be used in this build, and whether it is turned on.
 */
interface UserFeatureToggles {
    fun isAvailable(): Boolean

    fun isActive(): Boolean
}
