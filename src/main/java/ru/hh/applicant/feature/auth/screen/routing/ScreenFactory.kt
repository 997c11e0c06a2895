/*
 * Names each sign-in screen by one of the key constants and packs what the screen opens with into
 * the args list of an AuthScreen.Default, where createFragment later picks values out by their
 * type. Each key is both the screen's name and the switch for its fragment: LOGIN, AUTH_TYPE and
 * NATIVE_AUTH open the sign-in by code, and every other key opens the web sign-in.
 */
package ru.hh.applicant.feature.auth.screen.routing

import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.domain.model.web.WebViewParams
import ru.hh.applicant.feature.auth.screen.data.model.AuthButtonsType
import ru.hh.applicant.feature.auth.screen.domain.NativeAuthParams
import toothpick.InjectConstructor

/**
 * Makes the sign-in's screens with what each opens with.
 */
@InjectConstructor
class ScreenFactory {

    /**
     * WELCOME is not among the by-code keys, and its args hold no WebViewParams, so createFragment
     * opens the web sign-in with a default WebViewParams().
     */
    fun createWelcomeScreen(params: NativeAuthParams): AuthScreen = AuthScreen.Default(WELCOME, listOf(params))

    fun createWebViewScreen(webViewParams: WebViewParams): AuthScreen = AuthScreen.Default(WEB_VIEW, listOf(webViewParams))

    fun createWebAuthScreen(): AuthScreen = AuthScreen.Default(WEB_AUTH)

    fun createOkAuthScreen(): AuthScreen = AuthScreen.Default(OK_AUTH)

    fun createVkAuthScreen(): AuthScreen = AuthScreen.Default(VK_AUTH)

    /**
     * createFragment finds no AuthRequestParams in these args, so it takes params.requestParams
     * with its login replaced by params.login; for example, login "x" becomes the request's login.
     */
    fun createNativeAuthScreen(params: NativeAuthParams): AuthScreen = AuthScreen.Default(NATIVE_AUTH, listOf(params))

    /**
     * authType may be null and stays in the list; createFragment uses only the first
     * AuthRequestParams from these args.
     */
    fun createLoginScreen(params: AuthRequestParams, authType: AuthButtonsType?, useWelcome: Boolean): AuthScreen =
        AuthScreen.Default(LOGIN, listOf(params, authType, useWelcome))

    fun createAuthTypeScreen(params: AuthRequestParams, authButtonsType: AuthButtonsType, withButtons: Boolean): AuthScreen.Default =
        AuthScreen.Default(AUTH_TYPE, listOf(params, authButtonsType, withButtons))

    companion object {
        const val WELCOME = "auth_welcome"
        const val WEB_VIEW = "auth_web_view"
        const val WEB_AUTH = "auth_web"
        const val OK_AUTH = "auth_ok"
        const val VK_AUTH = "auth_vk"
        const val NATIVE_AUTH = "auth_native"
        const val LOGIN = "auth_login"
        const val AUTH_TYPE = "auth_type"
    }
}
