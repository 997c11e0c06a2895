/*
 * A Toothpick factory that builds a ChooseEmployerUiConverter from the scope it is asked in. It
 * resolves the converter's three constructor arguments from that scope. Every annotation check
 * returns false and the target scope is the requesting scope itself, so nothing here marks the
 * converter as a singleton or binds it to a named scope.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ChooseEmployerUiConverter__Factory : Factory<ChooseEmployerUiConverter> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ChooseEmployerUiConverter {
        val targetScope: Scope = getTargetScope(scope)
        // The lookups follow the constructor's parameter order. If any of the three types is not
        // bound in the scope, getInstance fails before the converter is built.
        val resourceSource: ResourceSource = targetScope.getInstance(ResourceSource::class.java)
        val chooseEmployerParams: ChooseEmployerParams = targetScope.getInstance(ChooseEmployerParams::class.java)
        val gartaTraDeps: GartaTraDeps = targetScope.getInstance(GartaTraDeps::class.java)
        return ChooseEmployerUiConverter(resourceSource, chooseEmployerParams, gartaTraDeps)
    }
}
