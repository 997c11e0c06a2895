package resource

/**
 * A value as it is being loaded: nothing yet, loading (possibly with a value to show meanwhile),
 * loaded, or failed.
 */
sealed class Resource<out T> {

    data class Success<out T>(val value: T, val isRefresh: Boolean = false) : Resource<T>() {
        /** A loaded resource always has its value. */
        override val data: T
            get() = value
    }

    data class Failure<out T>(val exception: Throwable) : Resource<T>() {
        /** A failed resource always has its error. */
        override val error: Throwable
            get() = exception
    }

    data class Loading<out T>(val value: T? = null) : Resource<T>()

    data object Empty : Resource<Nothing>()

    /** The value loaded, or the one shown while loading; null when there is none. */
    open val data: T?
        get() = when (this) {
            is Success -> value
            is Loading -> value
            else -> null
        }

    /** Why loading failed; null unless it did. */
    open val error: Throwable?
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

    companion object {
        /**
         * Two resources as one: a failure of either fails, either loading loads (with both values
         * when both are there), nothing in either is empty, else both values joined.
         */
        fun <A, B, R> combine(first: Resource<A>, second: Resource<B>, join: (A, B) -> R): Resource<R> = when {
            first is Failure -> Failure(first.exception)
            second is Failure -> Failure(second.exception)
            first is Loading || second is Loading -> Loading(
                if (first.data != null && second.data != null) join(first.data as A, second.data as B) else null
            )
            first is Success && second is Success -> Success(join(first.value, second.value), first.isRefresh || second.isRefresh)
            else -> Empty
        }
    }
}
