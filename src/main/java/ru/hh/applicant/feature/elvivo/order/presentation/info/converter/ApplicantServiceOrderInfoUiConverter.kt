package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import toothpick.InjectConstructor

/**
 * An order's info converter over the per-service ones: complete resume, career consult, interview
 * practice and resume audit, in that order. Nothing in the program reads it yet.
 */
@InjectConstructor
class ApplicantServiceOrderInfoUiConverter(
    private val completeResumeConverter: ApplicantServiceOrderCompleteDraviBexConverter,
    private val careerConsultConverter: ApplicantServiceOrderCareerConsultUiConverter,
    private val interviewPracticeConverter: ApplicantServiceOrderInterviewPracticeUiConverter,
    private val resumeAuditConverter: ApplicantServiceOrderResumeAuditUiConverter,
)
