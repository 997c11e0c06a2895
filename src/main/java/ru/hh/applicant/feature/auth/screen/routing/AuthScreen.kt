package ru.hh.applicant.feature.auth.screen.routing

import androidx.fragment.app.Fragment
import java.io.Serializable
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams
import ru.hh.applicant.feature.auth.screen.domain.NativeAuthParams
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.Toothpick

/**
 * A screen of the sign-in: [key] names it, [args] are what it opens with.
 */
sealed class AuthScreen : NavigationScreen {

    /**
     * The app's sign-in deps make its fragment: a sign-in by login (the login screen, a sign-in
     * type's, the in-app one with the device's credentials) signs in by code or password; the
     * others sign in on the web.
     */
    data class Default(val key: String, val args: List<Serializable?> = emptyList()) : AuthScreen() {
        override fun getName(): String = key

        override fun createFragment(): Fragment {
            val deps = Toothpick.openScope(APP_SCOPE_NAME).getInstance(ApplicantAuthDeps::class.java)
            val nativeParams = args.filterIsInstance<NativeAuthParams>().firstOrNull()
            val requestParams = args.filterIsInstance<AuthRequestParams>().firstOrNull()
                ?: nativeParams?.requestParams?.copy(login = nativeParams.login)
                ?: AuthRequestParams.EMPTY
            return when (key) {
                ScreenFactory.AUTH_TYPE, ScreenFactory.LOGIN, ScreenFactory.NATIVE_AUTH ->
                    deps.createRegByCodeFragment(AuthRegByCodeParams(requestParams))
                else -> deps.createWebAuthFragment(args.filterIsInstance<WebViewParams>().firstOrNull() ?: WebViewParams())
            }
        }
    }

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"
    }
}
