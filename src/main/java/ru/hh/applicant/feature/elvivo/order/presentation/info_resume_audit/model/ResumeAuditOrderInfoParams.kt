/*
 * Parcelable screen arguments, an order code and a fromForWebView string, so they can pass through
 * a Bundle.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResumeAuditOrderInfoParams(
  val orderCode: String,
  val fromForWebView: String,
) : Parcelable
