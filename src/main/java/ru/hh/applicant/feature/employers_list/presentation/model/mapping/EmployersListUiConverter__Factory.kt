/*
 * Builds EmployersListUiConverter for Toothpick.
 */
package ru.hh.applicant.feature.employers_list.presentation.model.mapping

import toothpick.Factory
import toothpick.Scope

internal class EmployersListUiConverter__Factory : Factory<EmployersListUiConverter> {
    /**
     * The converter takes no arguments, so the scope passed in is not read.
     */
    override fun createInstance(scope: Scope): EmployersListUiConverter = EmployersListUiConverter()

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, this factory marks no scope and no single instance.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
