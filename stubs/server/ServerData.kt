// Stand-in for the app's API server (see ApplicantServer): what its store holds at the start, read from a data file
// (stubs/server/start-data.json, or another given as -Dserver.data) written in the store's own records.
package server

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The store's start data: its accounts and the one signed in ([signedInId]), the profile's fields, the resumes, the
 * employers and their vacancies, the responses, the chats (by alias) with their messages, the job search statuses (id
 * to name), the paid services and what paying for each offers.
 */
@Serializable
class ServerData(
    val users: List<ServerStore.User> = emptyList(),
    val signedInId: String? = null,
    val profile: JsonObject = JsonObject(emptyMap()),
    val resumes: List<ServerStore.Resume> = emptyList(),
    val employerProfiles: List<ServerStore.EmployerProfile> = emptyList(),
    val vacancies: List<ServerStore.Vacancy> = emptyList(),
    val negotiations: List<ServerStore.Negotiation> = emptyList(),
    val chats: Map<String, ServerStore.ChatEntry> = emptyMap(),
    val chatMessages: Map<String, List<ServerStore.ChatMessageEntry>> = emptyMap(),
    val jobSearchStatuses: Map<String, String> = emptyMap(),
    val applicantServices: List<ServerStore.ApplicantService> = emptyList(),
    val serviceOffers: Map<String, ServerStore.ServiceOffer> = emptyMap(),
) {

    /** Adds all this to [store] and signs in the account [signedInId], whose profile this is. */
    fun into(store: ServerStore): ServerStore = store.apply {
        users.forEach(::addUser)
        resumes.forEach(::addResume)
        employerProfiles.forEach(::addEmployerProfile)
        vacancies.forEach(::addVacancy)
        negotiations.forEach(::addNegotiation)
        chats.forEach { (alias, chat) ->
            addChat(alias, chat.title)
            chatMessages[alias].orEmpty().sortedBy { it.createdAt }
                .forEach { addChatMessage(alias, it.authorId, it.text, it.createdAt, it.actions) }
        }
        jobSearchStatuses.forEach(::addJobSearchStatus)
        applicantServices.forEach(::addApplicantService)
        serviceOffers.forEach(::addServiceOffer)
        // The profile is the signed-in account's own.
        users.firstOrNull { it.id == signedInId }?.let { signIn(it.login, it.password) }
        if (profile.isNotEmpty()) updateProfile(profile)
    }

    companion object {
        /** The data file the start command's server starts with. */
        const val START_DATA = "stubs/server/start-data.json"

        fun read(file: File): ServerData = Json.decodeFromString(serializer(), file.readText())
    }
}
