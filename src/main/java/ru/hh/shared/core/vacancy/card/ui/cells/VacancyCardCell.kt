/*
 * Renders one vacancy as a RecyclerView cell hosted in a ComposeView, drawing a branded card when
 * a brand cover model is given and a plain card otherwise. The constructor passes the vacancy id
 * and title from the UI model up to CardCellBase. The diffing strategy matches cells by vacancy id
 * and compares a few displayed fields to decide whether content changed. Binding tags the view and
 * replaces its composition, and hiding the brand cover triggers a full adapter refresh.
 */
package ru.hh.shared.core.vacancy.card.ui.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import cellsdelegates.DiffingStrategyDelegate
import resources.CellLayouts
import gartanex.ViewIds
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.vacancy.card.brand_cover.components.BrandVacancyCard
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.components.VacancyCard
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel

class VacancyCardCell(
    private val vacancyCardUiModel: VacancyCardUiModel,
    private val brandCoverUiModel: BrandVacancyCoverUiModel?,
    vacancyCommonData: VacancyCardCommonData,
) : CardCellBase(
    vacancyCommonData,
    vacancyCardUiModel.vacancyCardClickModel.vacancyCardClickData.vacancyId,
    vacancyCardUiModel.vacancyCardHeaderUiModel.title,
) {

    /**
     * The first lambda treats two cells as the same item when vacancy ids match. The second
     * reports unchanged content only when title, salary, read flag, status model and brand cover
     * are all equal, and other fields of the model are not compared.
     */
    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate(
        { oldItem: VacancyCardCell, newItem: VacancyCardCell ->
            oldItem.vacancyCardUiModel.vacancyId == newItem.vacancyCardUiModel.vacancyId
        },
        { oldItem: VacancyCardCell, newItem: VacancyCardCell ->
            oldItem.vacancyCardUiModel.vacancyCardHeaderUiModel.title == newItem.vacancyCardUiModel.vacancyCardHeaderUiModel.title &&
            oldItem.vacancyCardUiModel.vacancyCardHeaderUiModel.salary == newItem.vacancyCardUiModel.vacancyCardHeaderUiModel.salary &&
            oldItem.vacancyCardUiModel.isVacancyReadByApplicant == newItem.vacancyCardUiModel.isVacancyReadByApplicant &&
            oldItem.vacancyCardUiModel.vacancyStatusUiModel == newItem.vacancyCardUiModel.vacancyStatusUiModel &&
                oldItem.brandCoverUiModel == newItem.brandCoverUiModel
        }
    )

    override fun getLayoutId(): Int = CellLayouts.composeCell

    /**
     * Payloads are ignored, so each bind replaces the whole composition through setContent.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) = with(viewHolder.itemView) {
        val view = findViewById<ComposeView>(ViewIds.composeView).apply {
            // Forces the already composed child to be measured again on rebind
            getChildAt(0)?.requestLayout()
            tag = Tag(vacancyName)
        }
        view.bindContent(viewHolder)
    }

    private fun ComposeView.bindContent(viewHolder: RecyclerView.ViewHolder) = setContent {
        AlrorixTheme {
            if (brandCoverUiModel != null) {
                // rememberSaveable starts the flag at true and keeps it across recreation, and
                // BrandVacancyCard receives the same state object and can change it.
                val brandCoverShowState = rememberSaveable { mutableStateOf(true) }
                // With a constant key the collector starts once while this branch stays composed.
                // snapshotFlow emits the current value and then each change. When the value
                // becomes false, the bound adapter is told to redraw everything, and a null
                // bindingAdapter means nothing happens.
                LaunchedEffect(true) {
                    snapshotFlow { brandCoverShowState.value }
                        .collect {
                            if (!it) viewHolder.bindingAdapter?.notifyDataSetChanged()
                        }
                }
                BrandVacancyCard(
                    brandCoverShowState,
                    brandCoverUiModel,
                    vacancyCardUiModel,
                    padModifier(Modifier, !vacancyCardUiModel.withoutMargin)
                )
            } else {
                VacancyCard(
                    vacancyCardUiModel,
                    padModifier(Modifier, !vacancyCardUiModel.withoutMargin)
                )
            }
        }
    }

    /**
     * With applyPaddings true this gives 16dp horizontal and 6dp vertical padding, and with false
     * both values are 0dp.
     */
    private fun padModifier(modifier: Modifier, applyPaddings: Boolean) =
        modifier.then(modifier.padding(horizontal = if (applyPaddings) horizontalPadding else 0.dp, vertical = if (applyPaddings) verticalPadding else 0.dp))

    companion object {
        val horizontalPadding = 16.dp
        val verticalPadding = 6.dp
    }

    /**
     * Wraps the name in its own type, so the view tag can be told apart from a plain String.
     */
    @JvmInline
    value class Tag(private val vacancyName: String)
}
