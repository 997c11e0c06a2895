package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import ru.hh.applicant.feature.resume.resume_video_entrypoint.domain.ResumeVideoDialogsFeature
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One video feature and one exit signal for the video entry point's scope, so the api's calls and
 * streams and the sheets it shows share them.
 */
fun Module.resumeVideoEntrypointBinding() {
    bind<ResumeVideoDialogsFeature>().singleton()
    bind<ExitVideoAboutMeBottomSheetSignalSource>().singleton()
}
