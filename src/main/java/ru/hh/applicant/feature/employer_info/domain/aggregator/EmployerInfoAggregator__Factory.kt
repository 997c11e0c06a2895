/*
 * Builds an EmployerInfoAggregator for the Toothpick container by pulling each constructor
 * dependency out of the scope it is asked from. createInstance first settles the target scope. It
 * then looks up the scope params, the schedulers provider, the complaint deps, three features and
 * three dialog action publishers, and passes them to the constructor by position. Every flag
 * method returns false, so Toothpick treats the aggregator as unscoped and not shared.
 */
package ru.hh.applicant.feature.employer_info.domain.aggregator

import androidx.compose.runtime.internal.StabilityInferred
import deps.ComplaintDeps
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature
import ru.hh.applicant.feature.employer_info.domain.publishers.EmployerInfoMenuDialogActionPublisher
import ru.hh.applicant.feature.employer_info.domain.publishers.VerifiedDialogActionPublisher
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
@Suppress("unused", "RedundantVisibilityModifier")
public class EmployerInfoAggregator__Factory : Factory<EmployerInfoAggregator> {
  override fun createInstance(scope: Scope): EmployerInfoAggregator {
    // Lookups go through getTargetScope rather than scope directly. Because it hands back scope
    // unchanged, every dependency is resolved starting from the requesting scope.
    val targetScope = getTargetScope(scope)
    val params = targetScope.getInstance(EmployerInfoScopeParams::class.java)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    val complaintDeps = targetScope.getInstance(ComplaintDeps::class.java)
    val employerInfoFeature = targetScope.getInstance(EmployerInfoFeature::class.java)
    val leaveEmployerFeedbackFeature = targetScope.getInstance(LeaveEmployerFeedbackFeature::class.java)
    val raldaZoFeature = targetScope.getInstance(RaldaZoFeature::class.java)
    val badgeDialogActionPublisher = targetScope.getInstance(EmployerBadgeDialogActionPublisher::class.java)
    val verifiedDialogActionPublisher = targetScope.getInstance(VerifiedDialogActionPublisher::class.java)
    val menuDialogActionPublisher = targetScope.getInstance(EmployerInfoMenuDialogActionPublisher::class.java)
    // Arguments are positional and must follow the constructor's parameter order. Adding, removing
    // or reordering a constructor parameter needs the same change here, or types that happen to
    // match could land in the wrong slot.
    return EmployerInfoAggregator(params, schedulersProvider, complaintDeps, employerInfoFeature,
        leaveEmployerFeedbackFeature, raldaZoFeature, badgeDialogActionPublisher,
        verifiedDialogActionPublisher, menuDialogActionPublisher)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * With no singleton flag, the scope keeps no single instance, so each injection of
   * EmployerInfoAggregator builds a new object with its own feature references.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
