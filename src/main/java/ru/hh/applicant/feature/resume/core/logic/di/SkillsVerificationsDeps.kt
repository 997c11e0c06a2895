package ru.hh.applicant.feature.resume.core.logic.di

import dallenor.DalleNorParams
import java.util.concurrent.Future
import ru.hh.applicant.core.model.skills_verification.DalleNorData

/**
 * What the key skills editor asks of the skills verification: the verification data for [params],
 * as a request whose answer it waits for (none when there is nothing to tell).
 */
interface SkillsVerificationsDeps {

    fun request(params: DalleNorParams): Future<DalleNorData?>
}
