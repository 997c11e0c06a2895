package inject

import android.view.View
import ru.hh.android.new_di.DI
import toothpick.Toothpick

/**
 * Injects a custom view's members from the app scope.
 */
object ViewInjector {

    fun inject(view: View) {
        Toothpick.inject(view, DI.getAppScope())
    }
}
