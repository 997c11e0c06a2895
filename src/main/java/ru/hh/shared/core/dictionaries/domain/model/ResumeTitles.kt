package ru.hh.shared.core.dictionaries.domain.model

/**
 * The resume titles that the dictionary offers, most asked for first.
 */
data class ResumeTitles(val items: List<ResumeTitle>)

data class ResumeTitle(val title: String)
