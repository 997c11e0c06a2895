/*
 * Pairs a string tag with any payload; the payload defaults to Unit.
 */
package sollerio

@Deprecated("Устаревшая модель")
open class TaggedData(
    val formTag: String,
    val data: Any = Unit
) {
    override fun toString(): String = "$formTag $data"
}
