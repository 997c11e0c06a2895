/*
 * Sorts WorkFormat entries by their id's place in workFormatOrder, e.g. REMOTE before HYBRID;
 * unlisted ids (indexOf gives -1) go after all listed ones and sort by name among themselves.
 */
package zenbevex

import ru.hh.shared.core.dictionaries.domain.model.WorkFormat

data object WorkFormatComparator : Comparator<WorkFormat> {

    private val workFormatOrder = listOf(
        "ON_SITE",
        "REMOTE",
        "HYBRID",
        "FIELD_WORK"
    )

    override fun compare(a: WorkFormat, b: WorkFormat): Int {
        val aIndex = workFormatOrder.indexOf(a.id)
        val bIndex = workFormatOrder.indexOf(b.id)
        return when {
            (aIndex == -1 && bIndex == -1) -> a.name.compareTo(b.name)
            (aIndex == -1) -> 1
            (bIndex == -1) -> -1
            else -> aIndex.compareTo(bIndex)
        }
    }
}
