/*
 * Builds an EditDriverExperienceBottomSheetViewModel for Toothpick by resolving each of its eight
 * constructor dependencies from the scope it is given. createInstance first asks getTargetScope
 * which scope to read from and then looks up every dependency by its class. The has*Annotation
 * methods all return false, which tells Toothpick that the instance is neither scoped, singleton
 * nor releasable, so it is not kept between requests.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience

import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.profile.analytics.EditDriverExperienceBottomSheetAnalytics
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature
import ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.converter.EditDriverExperienceBottomSheetUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
public class EditDriverExperienceBottomSheetViewModel__Factory : Factory<EditDriverExperienceBottomSheetViewModel> {
  public override fun createInstance(scope: Scope): EditDriverExperienceBottomSheetViewModel {
    val targetScope = getTargetScope(scope)
    // The arguments must stay in the order of the view model constructor's parameters. Each one is
    // looked up only by its class, so a single binding per type is what gets injected.
    return EditDriverExperienceBottomSheetViewModel(
      targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider,
      targetScope.getInstance(EditDriverExperienceBottomSheetUiConverter::class.java) as EditDriverExperienceBottomSheetUiConverter,
      targetScope.getInstance(ResourceSource::class.java) as ResourceSource,
      targetScope.getInstance(EditDriverExperienceFeature::class.java) as EditDriverExperienceFeature,
      targetScope.getInstance(EditDriverExperienceBottomSheetAnalytics::class.java) as EditDriverExperienceBottomSheetAnalytics,
      targetScope.getInstance(StackNavContainer::class.java) as StackNavContainer,
      targetScope.getInstance(ScreenKey::class.java),
      targetScope.getInstance(BottomSheetBackPressedConsumer::class.java) as BottomSheetBackPressedConsumer,
    )
  }

  /**
   * Returns the scope it was given unchanged, so every dependency is resolved from the scope the
   * request came from rather than from a parent scope.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
