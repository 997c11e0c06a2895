/*
 * Runs ApplicantRoleTypeSource against a local ApplicantServer. The API host system property
 * points the network builder at that server, and two users are stored there. The role type is
 * fetched after each sign-in, so the answer follows whichever user the server has signed in.
 */
package ru.hh.android.source

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleGroup
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleInfo
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore

/**
 * The role type the negotiation list and the action cards ask for: the signed-in applicant's
 * group and collar type as the server holds them, UNKNOWN for what the app does not know.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicantRoleTypeSourceTest {

    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        // The property is global to the JVM, so it is cleared here to keep this server's host out
        // of later tests.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the role type is read from the server, an unknown group or a missing collar type is UNKNOWN`() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val source = ApplicantRoleTypeSource(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
        server.store.addUser(ServerStore.User("1", "ann", "pw", profRoleGroup = "SALES", collarType = "blue"))
        // Bob has a group the app does not know and no collar type.
        server.store.addUser(ServerStore.User("2", "bob", "pw", profRoleGroup = "art"))

        server.store.signIn("ann", "pw")
        assertEquals(ApplicantProfRoleInfo(ApplicantProfRoleGroup.SALES, ApplicantCollarType.BLUE), source.getRoleType().blockingGet())

        server.store.signIn("bob", "pw")
        // Bob's unknown group and his missing collar type together give the same value as
        // ApplicantProfRoleInfo.getDefault().
        assertEquals(ApplicantProfRoleInfo.getDefault(), source.getRoleType().blockingGet())
    }
}
