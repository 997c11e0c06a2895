/*
 * Pairs an order's code with its URL.
 */
package ru.hh.applicant.core.model.applicant_service

data class ApplicantServiceOrder(
  val code: String,
  val url: String
)
