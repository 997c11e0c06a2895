/*
 * Declares a single hook for attaching an implementer to a Binder.
 */
package app.belnotia

import com.badoo.binder.Binder

interface BinderAttachable {
    fun bind(binder: Binder)
}
