package ru.hh.applicant.feature.auth.reg_by_code

import androidx.fragment.app.Fragment
import io.reactivex.Single
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams

/**
 * What the rest of the app asks of the sign-in and sign-up by code.
 */
interface AuthRegByCodeApi {

    /**
     * The kinds of account that [login] belongs to (applicant, employer, administrator...).
     */
    fun getAuthUserType(login: String): Single<List<String>>

    /**
     * The sign-in's screen for the request in [params].
     */
    fun createFragment(params: AuthRegByCodeParams): Fragment
}
