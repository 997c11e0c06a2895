package res

/**
 * Request codes of the mentor list filters' selects.
 */
object SelectIds {
    const val purposeSelect: Int = 4_202
    const val profCategoriesSelect: Int = 4_203
}
