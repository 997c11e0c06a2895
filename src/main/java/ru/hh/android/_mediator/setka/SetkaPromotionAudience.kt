package ru.hh.android._mediator.setka

/**
 * Who the promotion is for: resumes with one of these professional role ids, or whose title is one
 * of these keywords (lowercase, trimmed). The first commit holds neither list, so both are empty
 * and the promotion reaches no resume until they are filled.
 */
internal val SETKA_BCC_PROFESSIONAL_ROLES: Set<Int> = emptySet()

internal val SETKA_BCC_TITLE_KEYWORDS: Set<String> = emptySet()
