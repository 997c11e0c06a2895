package ru.hh.android._mediator.resume_profile_builder

import suggest.contract.LocationSuggestRouter
import toothpick.config.Module

fun Module.bindResumeProfileBuilderDeps() {
    // Injecting LocationSuggestRouter yields ResumeProfileBuilderDepsImpl.
    bind(LocationSuggestRouter::class.java).to(ResumeProfileBuilderDepsImpl::class.java)
}
