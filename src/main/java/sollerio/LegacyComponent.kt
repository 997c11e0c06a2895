/*
 * A marker interface with no members; EMPTY is one shared anonymous instance of it.
 */
package sollerio

@Deprecated("Устаревшая модель")
interface LegacyComponent {

    companion object {
        val EMPTY: LegacyComponent = object : LegacyComponent {}
    }
}
