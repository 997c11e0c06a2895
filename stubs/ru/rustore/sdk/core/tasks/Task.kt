// Stand-in for the RuStore SDK's Task (ru.rustore.sdk.core.tasks.Task), which no registry serves:
// a finished result that hands its value or error to the listeners added. Only the members the
// app calls.
package ru.rustore.sdk.core.tasks

class Task<T> private constructor(private val value: T?, private val error: Throwable?) {

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener(value as T)
        return this
    }

    fun addOnFailureListener(listener: (Throwable) -> Unit): Task<T> {
        error?.let(listener)
        return this
    }

    companion object {
        fun <T> success(value: T): Task<T> = Task(value, null)
        fun <T> failure(error: Throwable): Task<T> = Task(null, error)
    }
}
