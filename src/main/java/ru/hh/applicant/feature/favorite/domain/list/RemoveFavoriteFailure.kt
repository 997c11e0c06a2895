/*
 * Aggregator event carrying the throwable of a failed favorite removal.
 */
package ru.hh.applicant.feature.favorite.domain.list

public data class RemoveFavoriteFailure(
  public val `throwable`: Throwable
) : FavoriteListAggregator.AggregatorEvent {
  public override fun toString(): String = "RemoveFavorite(throwable=$throwable)"
}
