package feature

/**
 * What the sign-in by code's feature tells once.
 */
sealed class FeatureNews {

    /** A code was sent for the login; [isConfirmable] when it may be entered now. */
    data class ShowAuthCodeConfirm(private val code: String, private val confirmable: Boolean) : FeatureNews() {

        fun code(): String = code

        fun isConfirmable(): Boolean = confirmable
    }
}
