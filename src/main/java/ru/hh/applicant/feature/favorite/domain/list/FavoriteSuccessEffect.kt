/*
 * Effect marking that a favorite action on one vacancy succeeded.
 */
package ru.hh.applicant.feature.favorite.domain.list

public data class FavoriteSuccessEffect(
  public val `vacancyId`: String
) : FavoriteFeature.FavoriteEffect {
  public override fun toString(): String = "Success(vacancyId=$vacancyId)"
}
