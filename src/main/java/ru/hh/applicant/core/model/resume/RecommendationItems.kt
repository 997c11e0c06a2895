package ru.hh.applicant.core.model.resume

/** A recommendation not filled in yet: no one named in it. */
val RecommendationItem.isEmpty: Boolean
    get() = name.isEmpty() && position.isEmpty() && organization.isEmpty()
