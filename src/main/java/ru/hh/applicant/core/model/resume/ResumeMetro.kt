package ru.hh.applicant.core.model.resume

/**
 * The metro station a resume names; the builder's screens read none of it yet.
 */
class ResumeMetro
