package feature

/**
 * The wishes of the sign-in by code's feature.
 */
sealed class FeatureAction {

    /** Forget the login entered, when [clearLogin]. */
    data class ClearLogin(val clearLogin: Boolean) : FeatureAction()

    /** Show or hide the offer to merge the login's employer account. */
    data class SetAccountMergeVisible(val isVisible: Boolean) : FeatureAction()
}
