package errors

import conditions.util.RawFieldError
import ru.hh.shared.core.conditions.FieldCondition
import java.util.SortedMap

/**
 * Maps the server's field errors, keyed by their JSON pointers (`/contact/0/value/city`), onto the error model of the
 * part of the resume at [pointer].
 */
abstract class BaseErrorsMapper<T>(
    protected val fields: SortedMap<String, RawFieldError>,
    protected val pointer: String,
) {

    abstract fun mapErrors(): T

    /** The pointer of the list item [index] under [pointer]. */
    protected fun indexPointer(pointer: String, index: Int): String = "$pointer/$index"

    /** The pointer of the field [name] under [pointer]. */
    protected fun childPointer(pointer: String, name: String): String = "$pointer/$name"

    /** The condition broken by the field at [pointer] itself; null when it has no error. */
    protected fun errorsFor(pointer: String): FieldCondition? = fields[pointer]?.fieldError
}
