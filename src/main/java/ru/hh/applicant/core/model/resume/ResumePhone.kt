package ru.hh.applicant.core.model.resume

data class ResumePhone(
  val number: String,
  val shouldVerify: Boolean
) {
  companion object {
    /**
     * The empty phone has a blank number but still requires verification.
     */
    private val empty = ResumePhone("", true)

    fun getEmpty() = empty
  }
}
