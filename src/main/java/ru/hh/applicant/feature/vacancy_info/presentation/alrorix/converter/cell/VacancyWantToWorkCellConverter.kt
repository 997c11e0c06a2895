/*
 * Maps the vacancy's "want to work" state to an optional cell. Each state picks a content:
 * NO_ORDER gives a NoOrder title. The ONE_ORDER states give an Orders title with no status, and
 * the SEVERAL_ORDERS states add a status string. The _DISABLED variants set enabled to false. GONE
 * yields null, so the trailing let is skipped and no cell is produced.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import cells.CellModel
import wanttoworkres.MenuItemTitles
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy.VacancyWantToWorkState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.alrorix.cell.want_to_work.WantToWorkContent
import ru.hh.shared.core.vacancy.alrorix.cell.want_to_work.WantToWorkModel
import toothpick.InjectConstructor

@InjectConstructor
class VacancyWantToWorkCellConverter(
    private val resourceSource: ResourceSource,
) {
    /**
     * The when has no else branch, so every state must be listed. A new state value will not
     * compile until it gets a branch here.
     */
    fun createCell(
        wantToWorkState: VacancyWantToWorkState,
        onClick: () -> Unit,
        onShown: () -> Unit
    ): CellModel? = when (wantToWorkState) {
        VacancyWantToWorkState.NO_ORDER -> WantToWorkContent.NoOrder(
            title = resourceSource.getString(MenuItemTitles.noOrderTitle),
        )
        VacancyWantToWorkState.ONE_ORDER -> WantToWorkContent.Orders(
            title = resourceSource.getString(MenuItemTitles.ordersTitle),
            status = null,
            enabled = true
        )
        VacancyWantToWorkState.ONE_ORDER_DISABLED -> WantToWorkContent.Orders(
            title = resourceSource.getString(MenuItemTitles.ordersTitle),
            status = null,
            enabled = false,
        )
        VacancyWantToWorkState.SEVERAL_ORDERS -> WantToWorkContent.Orders(
            title = resourceSource.getString(MenuItemTitles.ordersTitle),
            status = resourceSource.getString(MenuItemTitles.severalOrdersStatus),
            enabled = true
        )
        VacancyWantToWorkState.SEVERAL_ORDERS_DISABLED -> WantToWorkContent.Orders(
            title = resourceSource.getString(MenuItemTitles.ordersTitle),
            status = resourceSource.getString(MenuItemTitles.severalOrdersStatus),
            enabled = false
        )
        // Null here makes the whole function return null, so the caller must treat a missing cell
        // as hidden.
        VacancyWantToWorkState.GONE -> null
    }?.let { WantToWorkModel(it, onClick, onShown) }
}
