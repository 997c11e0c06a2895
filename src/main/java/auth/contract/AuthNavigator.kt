/*
 * Contract for auth-flow navigation: opening screens, web pages or auto-login, going back,
 * reporting completion, and observing results as (Int, Any) pairs.
 */
package auth.contract

import io.reactivex.Observable
import ru.hh.applicant.core.model_auth_by_code.AuthType

interface AuthNavigator {
    fun openAuthType(login: String, currentAuthType: AuthType?)
    fun openWebPage(url: String)
    fun loginWithAutoKey(autoLoginKey: String)
    fun openInRoot(openInRoot: Boolean)
    fun goBack()
    fun onAuthFinished(isSuccess: Boolean)

    fun observeAuthResult(): Observable<Pair<Int, Any>>
}
