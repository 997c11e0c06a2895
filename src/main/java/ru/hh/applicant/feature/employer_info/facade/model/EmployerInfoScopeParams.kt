/*
 * Parcelable launch arguments. scopeKey defaults to a random UUID, so each instance built without
 * one gets a distinct key, and parceling keeps that key.
 */
package ru.hh.applicant.feature.employer_info.facade.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.di.ScopeKey

@Parcelize
data class EmployerInfoScopeParams(
  val employerId: String,
  val employerName: String,
  val hhtmFromLabel: String? = null,
  val actualVacanciesCount: Int? = null,
  val scopeKey: ScopeKey = ScopeKey(UUID.randomUUID().toString())
) : Parcelable
