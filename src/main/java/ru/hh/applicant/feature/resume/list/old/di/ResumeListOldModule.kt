/*
 * Sets up the old resume list's Toothpick module. It binds the app-given ResumeListDepsOld
 * instance, then points sixteen source interfaces at ResumeListOldSources. That class is built by
 * its injectable constructor from the bound deps, so every source the old list asks for delegates
 * to the same deps object. None of the bindings is marked singleton. Each lookup may therefore
 * build its own ResumeListOldSources, but these hold nothing beyond deps.
 */
package ru.hh.applicant.feature.resume.list.old.di

import hhtm.HhtmLabelSource
import resume.profile.deps.ProfileEmployersProvider
import resumelist.AuthSource
import resumelist.CareerDeps
import resumelist.MergeResumesDeps
import resumelist.ProfileDataFormatter
import resumelist.ProfilePublishProvider
import resumelist.ResumeListDeps
import resumelist.ResumeRouterSource
import resumelist.ResumeSource
import resumelist.TordeZoDeps
import resumelist.UserNameSource
import resumelistold.ResumeListDepsOld
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings
import resumedeps.CompanyReviewsSource
import sources.JobStatusFeatureSource
import sources.LocalUserSource
import toothpick.config.Module

/**
 * The old resume list's scope: the deps the app gives it, and the list's sources over them.
 */
internal class ResumeListOldModule(deps: ResumeListDepsOld) : Module() {
    init {
        // This binding must stay, because ResumeListOldSources takes the deps in its constructor;
        // without it none of the bindings below can be built.
        bind(ResumeListDepsOld::class.java).toInstance(deps)
        // Every later binding names the same class, so adding a source interface here also needs
        // ResumeListOldSources to implement it.
        bind(AuthSource::class.java).to(ResumeListOldSources::class.java)
        bind(UserNameSource::class.java).to(ResumeListOldSources::class.java)
        bind(ResumeSource::class.java).to(ResumeListOldSources::class.java)
        bind(ProfilePublishProvider::class.java).to(ResumeListOldSources::class.java)
        bind(MergeResumesDeps::class.java).to(ResumeListOldSources::class.java)
        bind(ResumeListDeps::class.java).to(ResumeListOldSources::class.java)
        bind(CareerDeps::class.java).to(ResumeListOldSources::class.java)
        bind(TordeZoDeps::class.java).to(ResumeListOldSources::class.java)
        bind(ProfileDataFormatter::class.java).to(ResumeListOldSources::class.java)
        bind(ResumeRouterSource::class.java).to(ResumeListOldSources::class.java)
        bind(HhtmLabelSource::class.java).to(ResumeListOldSources::class.java)
        bind(ProfileEmployersProvider::class.java).to(ResumeListOldSources::class.java)
        bind(LocalUserSource::class.java).to(ResumeListOldSources::class.java)
        bind(JobStatusFeatureSource::class.java).to(ResumeListOldSources::class.java)
        bind(ResumeBaseUiSettings::class.java).to(ResumeListOldSources::class.java)
        bind(CompanyReviewsSource::class.java).to(ResumeListOldSources::class.java)
    }
}
