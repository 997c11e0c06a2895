package sections

/**
 * The resume's sections as they load: still loading, loaded, or failed with [Error.error].
 */
sealed interface ResumeSectionsState {
    data object Loading : ResumeSectionsState

    data object Success : ResumeSectionsState

    data class Error(val error: Throwable) : ResumeSectionsState
}
