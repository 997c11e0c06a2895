package ru.hh.applicant.feature.resume.key_skills.facade

import app.beltavex.di.BeltaVexModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the key skills editor; the app's side is [ResumeKeySkillsDeps]. Its scope holds
 * the recommended skills' network.
 */
class ResumeKeySkillsFacade : FeatureFacade<ResumeKeySkillsDeps, ResumeKeySkillsApi>(
    ResumeKeySkillsDeps::class.java,
    ResumeKeySkillsApi::class.java,
    "ResumeKeySkillsScope",
    { arrayOf<Module>(BeltaVexModule(), module { bind<ResumeKeySkillsApi>().toInstance(ResumeKeySkillsApi()) }) },
)
