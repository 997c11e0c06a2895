/*
 * Holds composable lambdas that render the vacancy card header and its favorite button with fixed
 * sample data. Callers can invoke them directly without building a model themselves.
 */
package ru.hh.shared.core.vacancy.card.ui.components.header

import androidx.compose.runtime.Composable

import app.vacancy.VacancyCardHeaderUiModel

/**
 * Содержимое для превью заголовка карточки вакансии.
 */
object VacancyCardHeaderPreviews {
  /**
   * The button is shown as already favorited. The click callback is empty, so nothing is wired to
   * the click.
   */
  val favoriteButtonPreview: @Composable () -> Unit = {
    VacancyFavoriteButton(
      isFavorite = true,
      onSaveToFavoritesClicked = {},
    )
  }

  val headerPreview: @Composable () -> Unit = {
    VacancyCardHeader(
      VacancyCardHeaderUiModel(
        "Сейчас смотрят 53 человека",
        "Водитель на корпоративный автомобиль",
        "от 150 000 ₽ на руки",
        false,
        true,
      ),
    )
  }

  /**
   * Uses the same model shape as headerPreview, but with null in the first and third positions.
   * Only the second text is given, and both flags stay the same.
   */
  val headerWithTitleOnlyPreview: @Composable () -> Unit = {
    VacancyCardHeader(
      VacancyCardHeaderUiModel(
        null,
        "Водитель который водит",
        null,
        false,
        true,
      ),
    )
  }
}
