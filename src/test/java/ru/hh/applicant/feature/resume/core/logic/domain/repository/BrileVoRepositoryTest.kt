/*
 * Tests which paid service types the repository offers for a resume list and for one full resume.
 * The repository gets a remote config and a country repository built as proxies, plus a deps
 * object carrying the paid-services switch. The list call reads each item's audit, status and
 * access, while the single-resume call reads the resume's access and the services it already has.
 * Results are compared as ordered lists, so order counts: the audit first, then the config's
 * types.
 */
package ru.hh.applicant.feature.resume.core.logic.domain.repository

import app.beldelia.model.BeldeLiaState
import di.TordeZoDeps
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resume.access.ResumeAccess
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAudit
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.pay_service.BrileVo
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.remote_config.model.paid_services.VeldeRaConfig
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.resume.Access
import ru.hh.shared.core.model.resume.AccessState

/**
 * The paid services offered on the resume list and on one resume, by the remote config, the
 * chosen country and the resumes themselves.
 */
@RunWith(RobolectricTestRunner::class)
class BrileVoRepositoryTest {

    /**
     * The types the fake remote config returns; whenever they are offered they keep this order,
     * after the audit.
     */
    private val offered = listOf(BrileVoType.EXPERT_RESUME, BrileVoType.MARK_RESUME)

    @Test
    fun `the list offers an orderable audit, then the remote config's services once a country is chosen`() {
        // r1's audit is available and not active, which puts the audit on the list; r2 is
        // published and visible to everyone.
        val resumes = listOf(
            item("r1", ResumeStatus.NOT_PUBLISHED, AccessState.EVERYONE, audit = ResumeAudit(false, true, "audit", emptyList())),
            item("r2", ResumeStatus.PUBLISHED, AccessState.EVERYONE),
        )
        assertEquals(
            listOf(BrileVoType.RESUME_AUDIT, BrileVoType.EXPERT_RESUME, BrileVoType.MARK_RESUME),
            repository(countrySelected = true).getAvailableVeldeRa(resumes),
        )
        // With no country chosen the config's types are dropped and only the audit is left.
        assertEquals(listOf(BrileVoType.RESUME_AUDIT), repository(countrySelected = false).getAvailableVeldeRa(resumes))
    }

    @Test
    fun `a running audit or only hidden resumes take the audit and the marking off the list`() {
        // The only resume has an active audit and access NO_ONE, so of the three types only
        // EXPERT_RESUME remains.
        val resumes = listOf(
            item("r1", ResumeStatus.PUBLISHED, AccessState.NO_ONE, audit = ResumeAudit(true, true, "audit", emptyList())),
        )
        assertEquals(listOf(BrileVoType.EXPERT_RESUME), repository(countrySelected = true).getAvailableVeldeRa(resumes))
    }

    @Test
    fun `a resume is offered the marking only while published, visible and not marked already`() {
        val published = FullResumeInfo(Date(0), id = "r1", access = Access(AccessState.EVERYONE), status = ResumeStatus.PUBLISHED)
        val repository = repository(countrySelected = true)

        assertEquals(listOf(BrileVoType.EXPERT_RESUME, BrileVoType.MARK_RESUME), repository.getVeldeRaForResume(published, null))
        // An active marking already on the resume removes MARK_RESUME; the inactive one below does
        // not.
        val marked = published.copy(veldeRa = listOf(BrileVo(BrileVoType.MARK_RESUME, "mark", active = true, expires = null)))
        assertEquals(listOf(BrileVoType.EXPERT_RESUME), repository.getVeldeRaForResume(marked, null))
        val lapsed = published.copy(veldeRa = listOf(BrileVo(BrileVoType.MARK_RESUME, "mark", active = false, expires = null)))
        assertEquals(listOf(BrileVoType.EXPERT_RESUME, BrileVoType.MARK_RESUME), repository.getVeldeRaForResume(lapsed, null))
        // Access DIRECT also removes MARK_RESUME.
        val hidden = published.copy(access = Access(AccessState.DIRECT))
        assertEquals(listOf(BrileVoType.EXPERT_RESUME), repository.getVeldeRaForResume(hidden, null))
    }

    @Test
    fun `with the paid services off nothing is offered`() {
        val resumes = listOf(item("r1", ResumeStatus.PUBLISHED, AccessState.EVERYONE, audit = ResumeAudit(false, true, "audit", emptyList())))
        // The switch off empties the list even with an orderable audit and a chosen country.
        assertEquals(emptyList<BrileVoType>(), repository(countrySelected = true, enabled = false).getAvailableVeldeRa(resumes))
    }

    /**
     * The config proxy answers only veldeRaConfig and the country proxy only
     * isCountrySelectedByUser, so a repository that starts calling another method of either gets
     * UnsupportedOperationException and the test fails.
     */
    private fun repository(countrySelected: Boolean, enabled: Boolean = true) = BrileVoRepository(
        answering(ApplicantRemoteConfig::class.java) { name -> if (name == "veldeRaConfig") VeldeRaConfig(offered) else null },
        answering(CountryCodeRepository::class.java) { name -> if (name == "isCountrySelectedByUser") countrySelected else null },
        object : TordeZoDeps {
            // The only switch the tests vary; the other two deps stay fixed as off and null.
            override val isVeldeRaEnabled = enabled
            override val isKnowledgeDayEnabled = false
            override val beldeLiaInfo: BeldeLiaState.Available? = null
        },
    )

    /**
     * A list item from the empty mini resume with the given id, status and access; with no audit
     * the item's tordeZo is null rather than a wrapper around null.
     */
    private fun item(id: String, status: ResumeStatus, access: AccessState, audit: ResumeAudit? = null) = ResumeListItem(
        resume = MiniResume.getEmpty().copy(id = id, status = status, access = ResumeAccess(id, access)),
        statistics = ResumeStatistics.default,
        tordeZo = audit?.let { TordeZo(it) },
    )

    /** The repository's collaborator [type], answering the calls [answer] knows; any other call fails. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            answer(method.name) ?: throw UnsupportedOperationException(method.name)
        } as T
}
