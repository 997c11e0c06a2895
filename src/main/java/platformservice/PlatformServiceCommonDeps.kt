package platformservice

/**
 * Whether the platform services (push, location, sign-in) may be used.
 */
interface PlatformServiceCommonDeps {
    fun isPlatformServiceEnabled(): Boolean
}
