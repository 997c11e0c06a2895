package feature

/**
 * The sign-in by code's state.
 */
sealed class FeatureState {

    /** The login entered and whether the account merge is offered for it. */
    data class Loaded(val login: String, val isAccountMergeVisible: Boolean) : FeatureState() {

        /** A merge needs the offer shown and a login to merge. */
        fun isMergeAvailable(): Boolean = isAccountMergeVisible && login.isNotBlank()
    }
}
