/*
 * Lists the button kinds the publish success dialog can use.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.model

enum class ResumePublishSuccessButtonItemType {
    SUITABLE_VACANCIES, CHANGE_VISIBILITY, CLOSE
}
