/*
 * Toothpick factory that builds the view model by hand. It resolves each of the six constructor
 * dependencies from the scope it is given. Each instance is cast to its type and passed to the
 * constructor in declaration order. Every annotation flag is false, so the factory reports no
 * scope, singleton or releasable annotation for the view model.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.profile.analytics.EditAdditionalLanguageBottomSheetAnalytics
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.converter.EditAdditionalLanguageBottomSheetUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class EditAdditionalLanguageBottomSheetViewModel__Factory : Factory<EditAdditionalLanguageBottomSheetViewModel> {
    override fun createInstance(scope: Scope): EditAdditionalLanguageBottomSheetViewModel {
        // getTargetScope returns its argument unchanged, so all dependencies come from the scope
        // passed in, including the per-sheet params.
        val targetScope = getTargetScope(scope)
        val feature = targetScope.getInstance(EditLanguagesFeature::class.java) as EditLanguagesFeature
        val converter = targetScope.getInstance(EditAdditionalLanguageBottomSheetUiConverter::class.java) as EditAdditionalLanguageBottomSheetUiConverter
        val params = targetScope.getInstance(EditAdditionalLanguageBottomSheetParams::class.java) as EditAdditionalLanguageBottomSheetParams
        val analytics = targetScope.getInstance(EditAdditionalLanguageBottomSheetAnalytics::class.java) as EditAdditionalLanguageBottomSheetAnalytics
        val navigation = targetScope.getInstance(StackNavContainer::class.java) as StackNavContainer
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
        // The argument order must match the constructor's parameter order. Keep it in step if the
        // constructor changes.
        return EditAdditionalLanguageBottomSheetViewModel(feature, converter, params, analytics, navigation, schedulers)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
