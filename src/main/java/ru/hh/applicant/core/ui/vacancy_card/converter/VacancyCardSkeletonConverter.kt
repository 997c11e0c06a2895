/*
 * Creates placeholder vacancy-card cells for the view-based list and for the Compose list.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import cells.base.BaseCell
import cells.CellModel
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardSkeletonCell
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardSkeletonComposeUiModel
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardSkeletonConverter {

    fun createSkeleton(
        withoutMargin: Boolean = false
    ): BaseCell = VacancyCardSkeletonCell(hasBottomMargin = !withoutMargin)

    /**
     * A skeletonCount of zero or less gives an empty list, because repeat does nothing.
     */
    fun createSkeletons(
        withoutMargin: Boolean = false,
        skeletonCount: Int = 1
    ): List<BaseCell> {
        return buildList<BaseCell> {
            repeat(skeletonCount) {
                add(VacancyCardSkeletonCell(hasBottomMargin = !withoutMargin))
            }
        }
    }

    /**
     * The flag here has the opposite meaning from the view-based methods: true means a bottom
     * margin. With their defaults, both kinds still have one.
     */
    fun createComposeSkeletons(
        withMargin: Boolean = true,
        skeletonCount: Int = 1
    ): List<CellModel> = buildList<CellModel> {
        repeat(skeletonCount) {
            add(VacancyCardSkeletonComposeUiModel(hasBottomMargin = withMargin))
        }
    }
}
