/*
 * Routing command type whose nested data class carries a nullable Modo screen.
 */
package app.navigation.screens

import androidx.compose.runtime.internal.StabilityInferred
import com.github.terrakok.modo.Screen

interface InternalScreenRouter {

	@StabilityInferred(parameters = 1)
	data class ShowInternalScreenIfNeed(val screen: Screen?) : InternalScreenRouter
}
