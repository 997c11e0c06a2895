/*
 * Turns the loaded vacancy, or the params the screen was opened with before the vacancy loads,
 * into the state of the navigation bar. Both builders give the bar the same action and ellipsis
 * callbacks from the click listener model, so taps are wired whether or not the vacancy has
 * loaded. Only the loaded bar carries the favorite icon.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.android.R
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyNavigationBarAction
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyNavigationBarClickListenerModel
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import toothpick.InjectConstructor
import vacancy.navigation.VacancyNavigationBarUiState

/**
 * The vacancy screen's bar: the vacancy's name and its favorites star (filled while the vacancy is in the
 * favorites), or, before the vacancy is loaded, the name it was opened with; the bar's taps go to [clickListenerModel].
 */
@InjectConstructor
class VacancyNavigationBarConverter(
    private val params: VacancyParams,
    private val clickListenerModel: VacancyNavigationBarClickListenerModel,
) {

    /**
     * An empty display name gives a null title rather than an empty one. When isFavorite is true
     * the filled icon is chosen, otherwise the outline icon, so the icon follows each vacancy
     * state passed in.
     */
    fun createNavigationBar(vacancy: FullVacancy): VacancyNavigationBarUiState = VacancyNavigationBarUiState(
        title = vacancy.displayName.ifEmpty { null },
        rightIconsSpecs = listOf(
            NavigationBarRightIconSpec(
                id = VacancyNavigationBarAction.FAVORITE_BUTTON_ID.name,
                actionSpec = ActionSpec(
                    src = IconRes(
                        if (vacancy.smallVacancy.isFavorite) R.drawable.vacancy_card_favorite_icon else R.drawable.vacancy_card_favorite_outline_icon
                    ),
                ),
            ),
        ),
        onClick = clickListenerModel.onActionClicked,
        onEllipsisClick = clickListenerModel.onEllipsisClicked,
    )

    /**
     * Before the vacancy loads there are no right icons. An empty vacancyName in the params also
     * gives a null title.
     */
    fun createDefaultNavigationBar(): VacancyNavigationBarUiState = VacancyNavigationBarUiState(
        title = params.vacancyName.ifEmpty { null },
        rightIconsSpecs = emptyList(),
        onClick = clickListenerModel.onActionClicked,
        onEllipsisClick = clickListenerModel.onEllipsisClicked,
    )
}
