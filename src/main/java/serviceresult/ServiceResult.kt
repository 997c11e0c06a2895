package serviceresult

/**
 * The result of a screen that a service's order opened for a result: the request code it was
 * opened with and what the screen gave back.
 */
data class ServiceResult(
    val requestCode: Int,
    val result: Any,
)
