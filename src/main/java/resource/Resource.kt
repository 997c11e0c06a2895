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

    /** The value loaded, or the one shown while loading; null when there is none. */
    val data: T?
        get() = when (this) {
            is Success -> value
            is Loading -> value
            else -> null
        }

    /** Why loading failed; null unless it did. */
    val error: Throwable?
        get() = (this as? Failure)?.exception

    val isLoading: Boolean
        get() = this is Loading

    /** The same state with its value changed by [transform]. */
    fun <R> map(transform: (T) -> R): Resource<R> = when (this) {
        is Success -> Success(transform(value), isRefresh)
        is Loading -> Loading(value?.let { transform(it) })
        is Failure -> Failure(exception)
        Empty -> Empty
    }
}
