/*
 * Aggregator event carrying the throwable of a failed vacancy list reload.
 */
package ru.hh.applicant.feature.favorite.domain.list

public data class VacanciesReloadFailure(
  public val `throwable`: Throwable
) : FavoriteListAggregator.AggregatorEvent {
  public override fun toString(): String = "VacanciesReloadError(throwable=$throwable)"
}
