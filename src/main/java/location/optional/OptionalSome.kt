/*
 * Holds a value that is present and non-null. Equality and hashing follow the wrapped value, so
 * two wrappers of equal values are equal and hash alike.
 */
package location.optional

class OptionalSome<T : Any>(val value: T) : Optional<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalSome<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString() = "Obj($value)"
}
