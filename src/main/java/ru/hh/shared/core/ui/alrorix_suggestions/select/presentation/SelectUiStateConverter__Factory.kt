/*
 * Lets Toothpick create a SelectUiStateConverter, resolving its delegate and params from the scope
 * it is given. Every annotation flag is false, so no instance is kept as a singleton and each
 * createInstance call builds a new converter.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class SelectUiStateConverter__Factory : Factory<SelectUiStateConverter> {
    override fun hasReleasableAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    /**
     * Instances are resolved from the requesting scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope {  return scope }
    override fun createInstance(scope: Scope): SelectUiStateConverter {
        val targetScope = getTargetScope(scope)

        val localSelectDelegate = targetScope.getInstance(ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate::class.java)
        val localSelectParams = targetScope.getInstance(ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams::class.java)

        return SelectUiStateConverter(localSelectDelegate, localSelectParams)
    }
}
