/*
 * Builds CareerCoursesListUiConverter for the Toothpick container by resolving its three
 * dependencies from the scope it is given. Every annotation flag is false, so the container does
 * not cache the result and each request creates a new converter.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.model

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class CareerCoursesListUiConverter__Factory : Factory<CareerCoursesListUiConverter> {
    public override fun createInstance(scope: Scope): CareerCoursesListUiConverter {
        val targetScope = getTargetScope(scope)
        // Argument order must match the constructor: theme repository, resource source, then
        // currency repository.
        return CareerCoursesListUiConverter(targetScope.getInstance(AppThemeRepository::class.java), targetScope.getInstance(ResourceSource::class.java), targetScope.getInstance(CurrencyRepository::class.java))
    }

    public override fun getTargetScope(scope: Scope): Scope = scope

    public override fun hasProvidesReleasableAnnotation(): Boolean = false

    public override fun hasProvidesSingletonAnnotation(): Boolean = false

    public override fun hasReleasableAnnotation(): Boolean = false

    public override fun hasScopeAnnotation(): Boolean = false

    public override fun hasSingletonAnnotation(): Boolean = false
}
