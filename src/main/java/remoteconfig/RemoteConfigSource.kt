package remoteconfig

/**
 * The remote settings that the shared features read from the app (RemoteConfigSourceImpl).
 */
interface RemoteConfigSource {

    /**
     * How often the log of pushes is sent, in seconds.
     */
    fun getUserPushLogPeriod(): Long
}
