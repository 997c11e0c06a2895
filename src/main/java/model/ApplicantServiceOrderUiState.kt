package model

/**
 * What the order's loading screen shows: nothing while the order loads, or why it failed.
 */
sealed class ApplicantServiceOrderUiState {
    class Empty : ApplicantServiceOrderUiState() {
        override fun equals(other: Any?): Boolean = other is Empty

        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class Error(val message: String) : ApplicantServiceOrderUiState()
}
