/*
 * Price of a service in one currency; every amount field is an optional string.
 */
package ru.hh.applicant.core.model.applicant_service

import ru.hh.shared.core.model.currency.CurrencyCode

data class ApplicantServicePrice(
  val currency: CurrencyCode,
  val from: String?,
  val equals: String?,
  val display: String? = null
)
