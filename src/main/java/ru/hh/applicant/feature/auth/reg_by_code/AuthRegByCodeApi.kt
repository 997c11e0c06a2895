package ru.hh.applicant.feature.auth.reg_by_code

import io.reactivex.Single

/**
 * What the rest of the app asks of the sign-in and sign-up by code.
 */
interface AuthRegByCodeApi {

    /**
     * The kinds of account that [login] belongs to (applicant, employer, administrator...).
     */
    fun getAuthUserType(login: String): Single<List<String>>
}
