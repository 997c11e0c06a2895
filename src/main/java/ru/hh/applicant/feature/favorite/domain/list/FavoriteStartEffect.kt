/*
 * Effect marking that a favorite action on one vacancy has begun.
 */
package ru.hh.applicant.feature.favorite.domain.list

public data class FavoriteStartEffect(
  public val `vacancyId`: String
) : FavoriteFeature.FavoriteEffect {
  public override fun toString(): String = "Start(vacancyId=$vacancyId)"
}
