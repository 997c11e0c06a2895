package ru.hh.applicant.feature.auth.screen.routing

import java.io.Serializable
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * A screen of the sign-in: [key] names it, [args] are what it opens with. The sign-in's own
 * screens are not part of this build, so a screen carries no fragment of its own.
 */
sealed class AuthScreen : NavigationScreen {

    data class Default(val key: String, val args: List<Serializable?> = emptyList()) : AuthScreen() {
        override fun getName(): String = key
    }
}
