/*
 * Lists paid resume service types, each with a lookup key and a label, and resolves raw keys to a
 * type case-insensitively, falling back to UNKNOWN when nothing matches; it also tells which types
 * count as mark-resume services.
 */
package ru.hh.applicant.core.model.resume.pay_service

enum class BrileVoType(val key: String, val label: String) {
    AUTO_UPDATE("resume_autoupdating", "resume_renewal"),
    MARK_RESUME("resume_marked", "resume_mark"),
    EXPERT_RESUME("expert_resume", "complete_resume"),
    RESUME_AUDIT("resume_audit", "resume_audit"),
    CAREER_CONSULTATION("career_consultation", "complete_resume_consult_only"),
    KNOWLEDGE_DAY("knowledge_day", "knowledge_day"),
    BLACK_FRIDAY("black_friday", "black_friday"),
    NEW_YEAR("new_year_2025", "new_year_2025"),
    HH_PRO("hh_PRO", "hh_PRO"),
    UNKNOWN("", "");

    companion object {
        /**
         * Returns the first entry whose key matches; for example, "RESUME_MARKED" gives
         * MARK_RESUME and an unmatched id gives UNKNOWN.
         */
        fun findByKey(id: String): BrileVoType = entries
            .firstOrNull { it.key.equals(id, ignoreCase = true) }
            ?: UNKNOWN

        private val markResumeTypes = listOf(
            MARK_RESUME
        )

        /**
         * withBeldeLia drops these types when HH PRO is available; currently only MARK_RESUME.
         */
        fun isMarkResumeType(service: BrileVoType) = markResumeTypes.contains(service)
    }
}
