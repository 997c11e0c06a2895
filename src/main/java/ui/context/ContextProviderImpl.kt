package ui.context

import android.content.Context
import toothpick.InjectConstructor

/**
 * The app's context.
 */
@InjectConstructor
class ContextProviderImpl(
    override val context: Context,
) : ContextProvider
