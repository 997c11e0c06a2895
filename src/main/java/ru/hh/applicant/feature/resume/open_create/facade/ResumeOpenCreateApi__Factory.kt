package ru.hh.applicant.feature.resume.open_create.facade

import ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBus
import toothpick.Factory
import toothpick.Scope

class ResumeOpenCreateApi__Factory : Factory<ResumeOpenCreateApi> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeOpenCreateApi {
    val targetScope = getTargetScope(scope)
    return ResumeOpenCreateApi(
      openCreateResumeBus = targetScope.getInstance(OpenCreateResumeBus::class.java),
      openCreateErrorPublisher = targetScope.getInstance(ResumeOpenCreateErrorPublisher::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
