/*
 * Builds MentorListViewModel for Toothpick. Every annotation query answers false, so the binding
 * is treated as neither singleton, scoped nor releasable. Each createInstance call therefore
 * builds a new view model from dependencies looked up in the scope it is given.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list

import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListDeps
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.analytics.MentorListAnalytics
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.converter.MentorListUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.Factory
import toothpick.Scope

public class MentorListViewModel__Factory : Factory<MentorListViewModel> {
  /**
   * Lookups run in the scope passed in, because it is returned unchanged.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): MentorListViewModel {
    val targetScope = getTargetScope(scope)
    // The eight dependencies are resolved in the constructor's parameter order and passed
    // positionally. If the constructor's parameters change, these lookups and the argument order
    // must change with them.
    var param1: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    var param2: MentorListAggregator = targetScope.getInstance(MentorListAggregator::class.java)
    var param3: MentorListUiConverter = targetScope.getInstance(MentorListUiConverter::class.java)
    var param4: MentorListDeps = targetScope.getInstance(MentorListDeps::class.java)
    var param5: AppRouter = targetScope.getInstance(AppRouter::class.java)
    var param6: MentorListAnalytics = targetScope.getInstance(MentorListAnalytics::class.java)
    var param7: MentorListParams = targetScope.getInstance(MentorListParams::class.java)
    var param8: ContextSource = targetScope.getInstance(ContextSource::class.java)
    return MentorListViewModel(param1, param2, param3, param4, param5, param6, param7, param8)
  }
}
