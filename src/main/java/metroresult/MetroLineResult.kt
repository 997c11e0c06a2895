package metroresult

import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem

/**
 * The metro lines picked in the metro suggest, under the request code it was opened with.
 */
data class MetroLineResult(
    val requestCode: Int,
    val selectedLines: List<MetroSearchItem>,
)
