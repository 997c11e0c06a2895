/*
 * Shows the employer evaluation cells already held in the resume screen data, wrapped in a
 * container between separators and followed by a divider. Nothing is shown when
 * CompanyReviewsSource reports that evaluation is disabled or when the list is empty.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import ui.dimens.dpToPxInt
import listitems.ListItemFactory
import resumedeps.CompanyReviewsSource
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.ListContainerCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import resume.screen3.ResumeScreenInfo
import toothpick.InjectConstructor

@InjectConstructor
internal class EvaluationEmployersListUiConverter(
    private val myCompanyReviewsSource: CompanyReviewsSource
) : ResumeItemConverter {

    override fun convert(
        item: ResumeScreenInfo,
        listenersModel: DraviBexListenersModel
    ): List<AdapterItem> {
        if (myCompanyReviewsSource.isEvaluationEnabled() && item.evalEmployersListCells.isNotEmpty()) {
            val evalEmployersListCells = item.evalEmployersListCells
            // The separators sit inside the container, above and below the cells; the container
            // has zero top and bottom padding, and the divider comes after it, outside.
            return mutableListOf<AdapterItem>().apply {
                add(ListItemFactory.separator())
                addAll(evalEmployersListCells)
                add(ListItemFactory.separator())
            }.let {
                listOf(
                    ListContainerCell(
                        content = it,
                        paddingTop = 0.dpToPxInt(),
                        paddingBottom = 0.dpToPxInt(),
                    ),
                    ListItemFactory.divider(),
                )
            }
        } else {
            return emptyList()
        }
    }
}
