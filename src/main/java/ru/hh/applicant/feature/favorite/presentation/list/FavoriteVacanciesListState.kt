/*
 * Holds the three screen states the favorite vacancies list can be in. Being sealed, a `when` over
 * it must handle `Loading`, `Content` and `Error`.
 */
package ru.hh.applicant.feature.favorite.presentation.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cells.base.BaseCell

/**
 * What the favorite vacancies' list shows: a loading page, the cards, or why nothing came.
 */
sealed interface FavoriteVacanciesListState {

    /**
     * Swipe-refresh progress is kept apart from the main content's loading flag.
     */
    data class Loading(
        val isLoadingMainContent: Boolean,
        val isSwipeRefreshing: Boolean,
    ) : FavoriteVacanciesListState

    data class Content(
        val items: List<BaseCell>,
        val isPaginationAvailable: Boolean,
        val isSwipeRefreshing: Boolean,
    ) : FavoriteVacanciesListState

    /**
     * Only resource ids are held here; the image and texts are resolved where the state is drawn.
     */
    data class Error(
        @DrawableRes val imageRes: Int,
        @StringRes val headerRes: Int,
        @StringRes val subtitleRes: Int,
        val showButton: Boolean,
    ) : FavoriteVacanciesListState
}
