/*
 * Lets Toothpick build a ClipboardService from the requesting scope's Context; since every flag is
 * false, the service is neither scoped nor kept as a singleton.
 */
package ru.hh.shared.core.data_source.system_info.clipboard

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ClipboardService__Factory : Factory<ClipboardService> {
    override fun createInstance(scope: Scope): ClipboardService =
        ClipboardService(getTargetScope(scope).getInstance(Context::class.java))

    /**
     * Resolves in the calling scope, so Context must be bound there or in a parent.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
