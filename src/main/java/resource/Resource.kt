package resource

/**
 * A value as it is being loaded: nothing yet, loading (possibly with a value to show meanwhile),
 * loaded, or failed.
 */
sealed class Resource<out T> {

    data class Success<out T>(val value: T, val isRefresh: Boolean = false) : Resource<T>()

    data class Failure<out T>(val exception: Throwable) : Resource<T>()

    data class Loading<out T>(val value: T? = null) : Resource<T>()

    data object Empty : Resource<Nothing>()
}
