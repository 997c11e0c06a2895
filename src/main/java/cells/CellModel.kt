package cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One item of a Compose list: a stable key and the content that draws it.
 */
interface CellModel {
    val key: String

    @Composable
    fun Content(modifier: Modifier)
}
