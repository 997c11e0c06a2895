package ru.hh.shared.core.dictionaries.domain.model

import app.complaint.PositionSuggestItem

/** The positions the resume's position step offers to pick from. */
data class ResumeProfileDictionary(val positions: List<PositionSuggestItem>)
