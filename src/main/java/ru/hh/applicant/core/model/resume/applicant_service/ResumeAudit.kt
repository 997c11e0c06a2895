package ru.hh.applicant.core.model.resume.applicant_service

import java.io.Serializable

/**
 * Аудит резюме
 *
 * @param active активен или нет
 * @param available доступен или нет
 * @param name название аудита
 * @param orders список заказов
 */
data class ResumeAudit(
  val active: Boolean,
  val available: Boolean,
  val name: String,
  val orders: List<ResumeAuditOrder>
) : Serializable {
  /**
   * Java serialization also writes every order, so each order type declares its own
   * serialVersionUID.
   */
  companion object {
    private const val serialVersionUID = 1L
  }
}
