package app.result

/**
 * How saving the applicant's profile ended.
 */
sealed class UpdateResult {

    data object Success : UpdateResult()

    data class Error(val error: Throwable) : UpdateResult()
}
