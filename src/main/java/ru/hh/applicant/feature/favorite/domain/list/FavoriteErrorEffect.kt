/*
 * Reports that a favorite action on one vacancy failed, with its cause.
 */
package ru.hh.applicant.feature.favorite.domain.list

public data class FavoriteErrorEffect(
  public val `vacancyId`: String,
  public val `throwable`: Throwable
) : FavoriteFeature.FavoriteEffect {
  public override fun toString(): String = "Error(vacancyId=$vacancyId, throwable=$throwable)"
}
