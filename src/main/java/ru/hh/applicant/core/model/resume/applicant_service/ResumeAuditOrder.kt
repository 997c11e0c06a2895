/*
 * Models the state of a resume audit order as a sealed set of three serializable variants, each
 * carrying its order code.
 */
package ru.hh.applicant.core.model.resume.applicant_service

import java.io.Serializable
import java.util.Date

/**
 * Every variant overrides orderCode and passes the same value to this constructor, so the base and
 * variant values always match.
 */
sealed class ResumeAuditOrder(open val orderCode: String) : Serializable {
  companion object {
    /**
     * Each nested variant declares its own serialVersionUID, because Java serialization reads this
     * field per class.
     */
    private const val serialVersionUID = 1L
  }

  /**
   * Заказ оплачен
   */
  data class Paid(override val orderCode: String, val dueDate: Date?) : ResumeAuditOrder(orderCode) {
    companion object {
      private const val serialVersionUID = 1L
    }
  }

  /**
   * Работа по заказу выполнена
   */
  data class WorkDone(override val orderCode: String, val commentPreview: String) :
    ResumeAuditOrder(orderCode) {
    companion object {
      private const val serialVersionUID = 1L
    }
  }

  /**
   * Заказ закрыт
   */
  data class Closed(override val orderCode: String) : ResumeAuditOrder(orderCode) {
    companion object {
      private const val serialVersionUID = 1L
    }
  }
}
