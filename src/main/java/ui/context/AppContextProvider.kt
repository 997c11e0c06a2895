package ui.context

import android.content.Context
import toothpick.InjectConstructor

/**
 * Gives the application's context.
 */
@InjectConstructor
class AppContextProvider(override val context: Context) : ContextProvider
