package launch

/**
 * The end of the start-up load: how long it took and the error it ended with, if any.
 */
data class LoadResult(
    val loadTime: LoadTime,
    val error: Throwable?,
    val launchInfo: LaunchInfo,
) {

    @JvmInline
    value class LoadTime(val value: Long)
}
