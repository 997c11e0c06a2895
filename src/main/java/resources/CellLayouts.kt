/*
 * Gives layout ids for the list cells. The user activity cell has three layouts, one each for
 * loaded, failed and loading, beside the layouts of the generic cells.
 */
package resources

import ru.hh.android.R

/**
 * The layouts of the list cells.
 */
object CellLayouts {
    val userActivityCell = R.layout.user_activity_cell
    val userActivityCellError = R.layout.user_activity_cell_error
    val userActivityCellShimmer = R.layout.user_activity_cell_shimmer
    val composeCell = R.layout.cell_compose
    val navbarCell = R.layout.navbar_cell
    val loadingItem = R.layout.cell_loading_item
}
