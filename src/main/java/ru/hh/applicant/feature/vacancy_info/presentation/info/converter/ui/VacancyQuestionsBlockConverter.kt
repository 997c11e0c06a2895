/*
 * Builds the vacancy questions block as three UI cells: a title and subtitle header, a group of
 * question chips and a divider. The texts, the questions and the chip click handler all come from
 * the state that VacancyQuestionsConverter creates from the chat flag and the click listener
 * model, so this class only maps that state onto cells.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import cells.base.BaseCell
import chips.ChipGroupCell
import fields.FieldItem
import fields.FieldStyle
import clicklisteners.ClickListenerModel
import listitems.ListItemFactory
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyQuestionsConverter
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import style.CompoundCellStyle
import toothpick.InjectConstructor

@InjectConstructor
class VacancyQuestionsBlockConverter(
    private val vacancyQuestionsConverter: VacancyQuestionsConverter,
) {
    fun buildCells(
        isChatBeforeResponseEnabled: Boolean,
        clickListenerModel: ClickListenerModel,
    ): List<BaseCell> {
        // The state is created anew on each call, so the cells follow the flag and listener passed
        // in.
        val questionsBlockState = vacancyQuestionsConverter.createState(isChatBeforeResponseEnabled, clickListenerModel)
        val chipItems = questionsBlockState.questions()
            .map {
                // Each question becomes one chip whose label and accessibility text are both the
                // question text, and the question object itself is kept as the chip's data.
                FieldItem(
                    text = it.text(),
                    contentDescription = it.text(),
                    style = FieldStyle.Chip,
                    data = it,
                )
            }
        // The list order is the display order: header, then chips, then the divider that closes
        // the block.
        return listOf(
            CompoundCell(
                title = questionsBlockState.title(),
                subTitle = questionsBlockState.subtitle(),
                separatorType = SeparatorType.NONE,
                style = CompoundCellStyle,
                contentDescription = questionsBlockState.title(),
                payload = null,
            ),
            ChipGroupCell(
                id = VACANCY_QUESTIONS_CHIP_GROUP_CELL_ID,
                items = chipItems,
                enabled = false,
                action = questionsBlockState.chipClickListener(),
            ),
            ListItemFactory.createDivider(),
        )
    }

    companion object {
        private const val VACANCY_QUESTIONS_CHIP_GROUP_CELL_ID = "questions_chip_group_id"
    }
}
