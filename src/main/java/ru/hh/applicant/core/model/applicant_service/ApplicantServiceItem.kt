/*
 * Describes one applicant service; description, price, logo, active and orders may be null.
 */
package ru.hh.applicant.core.model.applicant_service

import remote.image.theme.RemoteImageTheme

data class ApplicantServiceItem(
  val id: String,
  val name: String,
  val description: String?,
  val url: String,
  val price: ApplicantServicePrice?,
  val logo: RemoteImageTheme?,
  val active: Boolean?,
  val orders: List<ApplicantServiceOrder>?
)
