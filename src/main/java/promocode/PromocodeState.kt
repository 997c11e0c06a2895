package promocode

/**
 * What the promocode dialog shows: the code as typed, the checked code's description, whether the
 * check is running, and whether the code may be confirmed.
 */
data class PromocodeState(
    val draftVal: String,
    val details: String?,
    val loading: Boolean,
    val confirmEnabled: Boolean,
) {
    companion object {
        /** Nothing typed, nothing checked. */
        fun empty() = PromocodeState(draftVal = "", details = null, loading = false, confirmEnabled = false)
    }
}
