/*
 * Lets Toothpick build `FeedbackComplaintUiConverter` from the requesting scope, with the dialog
 * params, a `ResourceSource` and a `ZeroStateViewParamsConverter`. Each `getInstance` result is
 * cast to its type before being passed on. With every annotation flag false, each request builds a
 * fresh converter in the scope it came from.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint.converter

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
internal class FeedbackComplaintUiConverter__Factory : Factory<FeedbackComplaintUiConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): FeedbackComplaintUiConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams::class.java) as ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
    val param2 = targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
    val param3 = targetScope.getInstance(ru.hh.shared.core.ui.design_system_utils.zero_state.ZeroStateViewParamsConverter::class.java) as ru.hh.shared.core.ui.design_system_utils.zero_state.ZeroStateViewParamsConverter
    // Arguments go in the order params, resources, zero-state converter, which must stay the order
    // of the converter's constructor.
    return FeedbackComplaintUiConverter(param1, param2, param3)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
