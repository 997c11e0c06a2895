package ru.hh.applicant.feature.auth.reg_by_code

import androidx.fragment.app.Fragment
import io.reactivex.Single
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.core.logic.data.AuthApi
import ru.hh.applicant.feature.auth.reg_by_code.presentation.AuthRegByCodeFragment
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The kinds of account of a login come from the sign-in service; the sign-in's screen signs in with
 * a login and password.
 */
@InjectConstructor
class AuthRegByCodeApiImpl(
    private val apiBuilder: NetworkApiBuilder,
) : AuthRegByCodeApi {

    private val api: AuthApi by lazy { apiBuilder.createApi(AuthApi::class) }

    override fun getAuthUserType(login: String): Single<List<String>> =
        Single.defer { api.getUserTypes(login) }.map { it.items }

    override fun createFragment(params: AuthRegByCodeParams): Fragment = AuthRegByCodeFragment.newInstance(params)
}
