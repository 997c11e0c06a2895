/*
 * Holds the day periods for status checks and the two kinds of message, plus a minimum SDK level.
 * getDefault hands back one shared preset instance.
 */
package forceupdate

data class ForceUpdateConfig(
    val updateStatusPeriodInDays: Long,
    val showNeedUpdateMessagePeriodInDays: Long,
    val showNoSupportMessagePeriodInDays: Long,
    val minSupportSDK: Int,
) {
    companion object {
        fun getDefault(): ForceUpdateConfig = DEFAULT

        private val DEFAULT = ForceUpdateConfig(
            updateStatusPeriodInDays = 1L,
            showNeedUpdateMessagePeriodInDays = 3L,
            showNoSupportMessagePeriodInDays = 1L,
            minSupportSDK = 26
        )
    }
}
