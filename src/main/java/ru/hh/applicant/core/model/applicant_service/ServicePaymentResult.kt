/*
 * Outcome of paying for a service; requestCode defaults to null.
 */
package ru.hh.applicant.core.model.applicant_service

data class ServicePaymentResult(
  val serviceId: ApplicantServiceId,
  val orderCode: String,
  val requestCode: String? = null
)
