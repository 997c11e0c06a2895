/*
 * Toothpick factory for UserActivityEventListUiConverter. The converter takes no dependencies, so
 * createInstance never reads the scope. Every annotation flag is false, so each lookup creates a
 * new, unscoped converter.
 */
package ru.hh.applicant.feature.user_activity.ui.event_list

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UserActivityEventListUiConverter__Factory : Factory<UserActivityEventListUiConverter> {
    override fun createInstance(scope: Scope): UserActivityEventListUiConverter = UserActivityEventListUiConverter()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
