package aldalix

import conditionlookup.conditionFor

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

// Falls back to 30 when the "skill_set" field has no max count
internal fun ResumeConditions.skillSetMaxCount(): Int =
    conditionFor("skill_set")?.maxCount ?: 30
