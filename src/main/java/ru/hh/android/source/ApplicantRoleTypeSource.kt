package ru.hh.android.source

import io.reactivex.Single
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleGroup
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleInfo
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The applicant's professional role group and collar type, as the server gives them; a group or
 * collar type the app does not know is UNKNOWN.
 */
@InjectConstructor
class ApplicantRoleTypeSource(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: ApplicantRoleTypeApi by lazy { apiBuilder.createApi(ApplicantRoleTypeApi::class) }

    fun getRoleType(): Single<ApplicantProfRoleInfo> = api.getProfRoleInfo()
        .map { network ->
            ApplicantProfRoleInfo(
                group = ApplicantProfRoleGroup.entries.firstOrNull { it.key.equals(network.group, ignoreCase = true) }
                    ?: ApplicantProfRoleGroup.UNKNOWN,
                collarType = ApplicantCollarType.fromKey(network.collarType),
            )
        }
}
