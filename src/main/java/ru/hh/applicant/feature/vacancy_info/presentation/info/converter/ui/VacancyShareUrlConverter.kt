/*
 * Builds the text used to share a vacancy by filling the share-vacancy string resource with the
 * formatted vacancy URL and an optional menu title, both taken from the dependencies object.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui

import di.NorleTecDependencies
import res.MenuItemTitles
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import url.UrlFormatter

@InjectConstructor
class VacancyShareUrlConverter(
    private val resourceSource: ResourceSource,
    private val deps: NorleTecDependencies,
) {
    fun createShareText(item: FullVacancy): String {
        val urlVacancy = UrlFormatter.format(deps.vacancyUrl(item.alternateUrl))
        val menuTitle = deps.menuTitle()
        return resourceSource.getString(
            MenuItemTitles.shareVacancy,
            urlVacancy,
            if (menuTitle.isNotBlank()) "\n\n$menuTitle" else ""
        )
    }
}
