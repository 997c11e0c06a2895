/*
 * Pairs a profession role group with a collar type.
 */
package ru.hh.applicant.core.model.applicant_service

data class ApplicantProfRoleInfo(
  val group: ApplicantProfRoleGroup,
  val collarType: ApplicantCollarType
) {
  companion object {
    private val DEFAULT = ApplicantProfRoleInfo(ApplicantProfRoleGroup.UNKNOWN, ApplicantCollarType.UNKNOWN)

    /**
     * Returns one shared instance with both values UNKNOWN.
     */
    fun getDefault() = DEFAULT
  }
}
