/*
 * Toothpick module extension that binds both the location suggest router and the profile builder
 * deps interfaces to ResumeProfileBuilderDepsImpl.
 */
package ru.hh.android._mediator.resume_profile_builder

import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import suggest.contract.LocationSuggestRouter
import toothpick.config.Module

fun Module.bindResumeProfileBuilderDeps() {
    bind(LocationSuggestRouter::class.java).to(ResumeProfileBuilderDepsImpl::class.java)
    bind(ResumeProfileBuilderDeps::class.java).to(ResumeProfileBuilderDepsImpl::class.java)
}
