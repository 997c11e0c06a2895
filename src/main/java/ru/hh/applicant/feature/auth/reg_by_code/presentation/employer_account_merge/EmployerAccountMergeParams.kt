package ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge

import java.io.Serializable

/**
 * What the employer account merge offer opens with: the login that belongs to an employer's account.
 */
data class EmployerAccountMergeParams(
    val login: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
