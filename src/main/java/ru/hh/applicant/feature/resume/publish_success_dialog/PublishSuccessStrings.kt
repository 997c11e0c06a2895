/*
 * Holds the Int string resource ids the publish success dialog uses: titles, subtitles, the
 * auto-hide text, similar vacancies lines, primary buttons and the salary saved message. Several
 * of them have a simple-edit variant, and the title and subtitle also have a flex correction
 * variant.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog

import ru.hh.android.R

/**
 * The dialog's texts after a resume's publication, by the event that published it.
 */
object PublishSuccessStrings {
    /**
     * Each value is a plain id from the app's R class; the text is looked up wherever it is shown.
     */
    val titleCompletion = R.string.resume_publish_success_title
    val titleFlexCorrection = R.string.resume_publish_success_title_flex_correction
    val titleSimpleEdit = R.string.resume_publish_success_title_simple_edit
    val subtitleDefaultFormat = R.string.resume_publish_success_subtitle
    val subtitleAutoHideFormat = R.string.resume_publish_success_subtitle_auto_hide
    val subtitleFlexCorrectionFormat = R.string.resume_publish_success_subtitle_flex_correction
    val subtitleSimpleEdit = R.string.resume_publish_success_subtitle_simple_edit
    val autoHideText = R.string.resume_publish_success_auto_hide
    val similarVacanciesFormat = R.string.resume_publish_success_similar_vacancies
    val similarVacanciesSimpleEdit = R.string.resume_publish_success_similar_vacancies_simple_edit
    val primaryButtonDefault = R.string.resume_publish_success_primary
    val primaryButtonSimpleEdit = R.string.resume_publish_success_primary_simple_edit
    val successMessageRes = R.string.resume_publish_success_salary_saved
}
