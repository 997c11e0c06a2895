package cache

import location.optional.Optional

/**
 * What a keyed store is asked to do with the value of a key: load it (again, when [Load.force]),
 * put a value in its place, or nothing.
 */
sealed class ResumeSyncActions<out Key, Value> {

    data class Load<Key, Value>(val key: Key, val force: Boolean) : ResumeSyncActions<Key, Value>()

    /**
     * [transform] gets the value kept for [key] (null when none is) and gives the value to keep; an
     * empty optional drops the key.
     */
    class Update<Key, Value>(
        val key: Key,
        val transform: (Value?) -> Optional<Value>,
    ) : ResumeSyncActions<Key, Value>()

    class None<Value> : ResumeSyncActions<Nothing, Value>()

    companion object {
        fun <Key, Value> load(key: Key, force: Boolean): ResumeSyncActions<Key, Value> = Load(key, force)

        fun <Key, Value> update(key: Key, transform: (Value?) -> Optional<Value>): ResumeSyncActions<Key, Value> =
            Update(key, transform)

        fun <Key, Value> none(): ResumeSyncActions<Key, Value> = None()
    }
}
