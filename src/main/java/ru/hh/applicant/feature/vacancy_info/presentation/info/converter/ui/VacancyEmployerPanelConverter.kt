/*
 * Builds the statistics panels shown for a vacancy: one for responses and, optionally, one for
 * views. buildPanels returns an empty list for a hidden vacancy. Otherwise it always adds a
 * responses card first and then may add a views card. One branding colour, resolved from the
 * vacancy and the new-branding flag, decides whether all cards are drawn transparent. Every card
 * gets the same click callback, which is told the panel type.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import cells.base.BaseCell
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType
import ru.hh.applicant.feature.vacancy_info.presentation.info.view.cards.VacancyPanelCardCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.AndroidUtils
import toothpick.InjectConstructor
import vacancydata.BrandingResolver
import vacancyres.MenuItemTitles
import vacancyres.PanelPluralStrings
import vacancyres.PanelStyles

@InjectConstructor
class VacancyEmployerPanelConverter(
    private val resources: ResourceSource
) {

    fun buildPanels(vacancy: FullVacancy, isNewBrandingVacancy: Boolean, onVacancyPanelClick: (VacancyPanelType) -> Unit): List<BaseCell> {
        val cells = mutableListOf<BaseCell>()

        if (!vacancy.isHidden) {
            // The transparency is computed once and shared by both cards, so they always match.
            val brandingColor = BrandingResolver.resolve(vacancy, isNewBrandingVacancy)
            val isTransparent = AndroidUtils.isTransparent(brandingColor)
            // Null counts are treated as zero. A missing response count therefore gives the
            // few-responses card, and a missing view count gives no views card.
            val responses = vacancy.responsesCount ?: 0
            val views = vacancy.smallVacancy.viewingCount ?: 0

            // Fewer than ten responses show fixed text without a number. For example, 9 responses
            // give the few-responses card, while 12 give a card titled with the count 12.
            if (responses < 10) {
                createEmptyResponsesCard(isTransparent, onVacancyPanelClick)
            } else {
                createResponsesCard(responses, isTransparent, onVacancyPanelClick)
            }.also { cells.add(it) }

            // The views card needs at least two views, so 0 or 1 views add nothing.
            if (views >= 2) {
                createViewsCard(views, isTransparent, onVacancyPanelClick).also { cells.add(it) }
            }
        }
        return cells
    }

    private fun createEmptyResponsesCard(isTransparent: Boolean, onVacancyPanelClick: (VacancyPanelType) -> Unit) =
        VacancyPanelCardCell(
            type = VacancyPanelType.RESPONSES,
            title = resources.getString(MenuItemTitles.fewResponsesTitle),
            subtitle = resources.getString(MenuItemTitles.fewResponsesSubtitle),
            style = PanelStyles.responses,
            isTransparent = isTransparent,
            onVacancyPanelClick = onVacancyPanelClick
        )

    /**
     * For the title, the count is passed twice: once to pick the plural form and once as the
     * format argument. The subtitle uses it only to pick the plural form.
     */
    private fun createResponsesCard(responses: Int, isTransparent: Boolean, onVacancyPanelClick: (VacancyPanelType) -> Unit) =
        VacancyPanelCardCell(
            type = VacancyPanelType.RESPONSES,
            title = resources.getQuantityString(PanelPluralStrings.countTitle, responses, responses),
            subtitle = resources.getQuantityString(PanelPluralStrings.responsesSubtitle, responses),
            style = PanelStyles.responses,
            isTransparent = isTransparent,
            onVacancyPanelClick = onVacancyPanelClick
        )

    private fun createViewsCard(views: Int, isTransparent: Boolean, onVacancyPanelClick: (VacancyPanelType) -> Unit) =
        VacancyPanelCardCell(
            type = VacancyPanelType.VIEWS,
            title = resources.getQuantityString(PanelPluralStrings.countTitle, views, views),
            subtitle = resources.getQuantityString(PanelPluralStrings.viewsSubtitle, views),
            style = PanelStyles.views,
            isTransparent = isTransparent,
            onVacancyPanelClick = onVacancyPanelClick
        )

    private companion object
}
