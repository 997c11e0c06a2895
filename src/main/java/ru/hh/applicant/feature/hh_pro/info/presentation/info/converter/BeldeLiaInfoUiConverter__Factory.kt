/*
 * Toothpick factory that builds the converter through its no-argument constructor, taking nothing
 * from the scope.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.converter

import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaInfoUiConverter__Factory : Factory<BeldeLiaInfoUiConverter> {
    override fun createInstance(scope: Scope): BeldeLiaInfoUiConverter = BeldeLiaInfoUiConverter()

    /**
     * It keeps the caller's scope, and every annotation flag is false.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
