// Stand-in for the UserX session analytics SDK (pro.userx.UserX), which no registry serves. Only the member the
// app calls: marking views whose content must stay out of the session's screen records.
package pro.userx

import android.view.View
import java.util.Collections
import java.util.WeakHashMap

object UserX {

    private val sensitiveViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    /** The [views] are masked in what is recorded of the session, for as long as they live. */
    @JvmStatic
    fun addSensitiveView(vararg views: View) {
        synchronized(sensitiveViews) { sensitiveViews += views }
    }
}
