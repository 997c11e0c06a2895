package ru.hh.android._mediator.resume_profile_builder

import suggest.contract.LocationSuggestRouter
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

fun Module.bindResumeProfileBuilderDeps() {
    // Injecting LocationSuggestRouter yields ResumeProfileBuilderDepsImpl.
    CanBeNamed(bind(LocationSuggestRouter::class.java)).delegate.to(ResumeProfileBuilderDepsImpl::class.java)
}
