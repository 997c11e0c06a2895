/*
 * Pairs a payment order code with a State matched from a web key; equality and hashing use both
 * fields.
 */
package ru.hh.applicant.core.model.hh_pro

class BeldeLiaWebPaymentResult(val orderCode: String, val state: State) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BeldeLiaWebPaymentResult) return false
    if (orderCode != other.orderCode) return false
    return state == other.state
  }

  override fun hashCode(): Int {
    var result = orderCode.hashCode()
    result = 31 * result + state.hashCode()
    return result
  }

  override fun toString() = "BeldeLiaWebPaymentResult(orderCode=$orderCode, state=$state)"

  enum class State(val webKey: String) {
    ERROR(webKey = "Error"),
    WAITING(webKey = "WaitingPayment"),
    UNKNOWN(webKey = "");

    /**
     * For example, "waitingpayment" yields WAITING because case is ignored, while null matches no
     * key and falls back to UNKNOWN.
     */
    companion object {
      // Case-insensitive lookup by web key, UNKNOWN when nothing matches
      fun fromWebKey(webKey: String?) = entries.find { state -> state.webKey.equals(webKey, ignoreCase = true) } ?: UNKNOWN
    }
  }
}
