/*
 * Picks card tags from VacancyTagsSource fields. Each candidate tag is built with its id and label
 * and kept only when its own check holds.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.vacancy.VacancyTag
import ru.hh.shared.core.model.vacancy.VacancyTagsSource
import toothpick.InjectConstructor

/**
 * The tags a vacancy card shows under its title, in a fixed order. An advertising vacancy shows none.
 */
@InjectConstructor
class VacancyTagsConverter {
    /**
     * A null Boolean flag counts as false because each check compares with true. Missing counters
     * give no few-responses tag.
     */
    fun convert(source: VacancyTagsSource, isAdv: Boolean): List<VacancyTag> {
        if (isAdv) return emptyList()
        // A premium vacancy with counters.total 3 and no contacts yields the premium tag and then
        // few_responses. With a total of 10, which is not below FEW_RESPONSES, it yields only
        // premium.
        return listOfNotNull(
            VacancyTag(TAG_PREMIUM, "Premium").takeIf { source.isPremium == true },
            VacancyTag(TAG_ANONYMOUS, "Anonymous employer").takeIf { source.vacancyType == TYPE_ANONYMOUS },
            VacancyTag(TAG_CONTACTS, "Contacts shown").takeIf { source.contacts != null },
            VacancyTag(TAG_INCOMPLETE_RESUMES, "No resume needed").takeIf { source.acceptIncompleteResumes == true },
            VacancyTag(TAG_TEMPORARY, "Temporary job").takeIf { source.partTimeJob.acceptTemporary },
            VacancyTag(TAG_FEW_RESPONSES, "Be among the first").takeIf { source.counters?.let { it.total < FEW_RESPONSES } == true },
            VacancyTag(TAG_REDIRECT, "Respond on the employer's site").takeIf { !source.immediateRedirectUrl.isNullOrBlank() },
        )
    }

    private companion object {
        /**
         * TYPE_ANONYMOUS is compared with vacancyType, while TAG_ANONYMOUS is the tag id. They
         * share a value but play different roles.
         */
        const val TYPE_ANONYMOUS = "anonymous"
        /**
         * The bound is strict, so only a vacancy with 0 to 9 responses gets the few-responses tag.
         */
        const val FEW_RESPONSES = 10
        const val TAG_PREMIUM = "premium"
        const val TAG_ANONYMOUS = "anonymous"
        const val TAG_CONTACTS = "contacts"
        const val TAG_INCOMPLETE_RESUMES = "accept_incomplete_resumes"
        const val TAG_TEMPORARY = "accept_temporary"
        const val TAG_FEW_RESPONSES = "few_responses"
        const val TAG_REDIRECT = "immediate_redirect"
    }
}
