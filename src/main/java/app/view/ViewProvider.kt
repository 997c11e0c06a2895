/*
 * Lets a caller get an Android View from an object without knowing its concrete type.
 */
package app.view

import android.view.View

interface ViewProvider {
    fun getView(): View
}
