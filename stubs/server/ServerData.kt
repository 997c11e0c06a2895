// Stand-in for the app's API server (see ApplicantServer): what its store holds at the start, read from a data file
// (stubs/server/start-data.json, or another given as -Dserver.data) written in the store's own records.
package server

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The store's start data: its accounts and the one signed in ([signedInId]), the profile's fields, the resumes, the
 * employers and their vacancies, the responses, the chats (by alias) with their messages, the job search statuses (id
 * to name), the paid services and what paying for each offers, HH PRO's tariff on offer (none: HH PRO is not offered);
 * and the rest the store holds, each in its own form: the
 * resume wizard's steps (by resume id, "" for a new resume's), the journal, courses, profession links, mentors, the
 * services' landings, FAQ and promocodes (by service, then code), the chats' participants (id to name), quick replies
 * and types, the signed-in account's autosearches (name, text, area), auto-response rules, employers to rate, reviews,
 * skill verification, notification settings, action cards, the dictionaries, resume views, predicted subroles, skills
 * gaps, the experiments on, the remote settings (key to JSON) and test results (by response).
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
    val proTariff: ServerStore.ProTariff? = null,
    val completionSteps: Map<String, List<ServerStore.CompletionStep>> = emptyMap(),
    val articles: List<ServerStore.Article> = emptyList(),
    val careerCourses: List<ServerStore.CareerCourse> = emptyList(),
    val professionLinks: List<ServerStore.ProfessionLinks> = emptyList(),
    val mentorPurposes: Map<String, String> = emptyMap(),
    val mentorCategories: Map<String, String> = emptyMap(),
    val mentors: List<ServerStore.Mentor> = emptyList(),
    val applicantServiceLandings: List<ServerStore.ApplicantServiceLanding> = emptyList(),
    val applicantServiceFaqs: List<ServerStore.ApplicantServiceFaq> = emptyList(),
    val promocodes: Map<String, Map<String, ServerStore.Promocode>> = emptyMap(),
    val chatParticipants: Map<String, Map<String, String>> = emptyMap(),
    val chatQuickReplies: Map<String, JsonArray> = emptyMap(),
    val chatTypes: Map<String, String> = emptyMap(),
    val autosearches: List<ServerStore.Autosearch> = emptyList(),
    val autoResponseRules: List<ServerStore.AutoResponseRule> = emptyList(),
    val evaluations: List<ServerStore.Evaluation> = emptyList(),
    val reviews: List<ServerStore.Review> = emptyList(),
    val employerReviews: List<ServerStore.EmployerReviews> = emptyList(),
    val verificationMethods: List<ServerStore.VerificationMethod> = emptyList(),
    val verifiableSkills: List<ServerStore.VerifiableSkill> = emptyList(),
    val skillLevels: Map<String, String> = emptyMap(),
    val notificationSettings: List<ServerStore.NotificationSetting> = emptyList(),
    val actionCards: List<ServerStore.ActionCard> = emptyList(),
    val areas: List<ServerStore.Area> = emptyList(),
    val positions: List<ServerStore.Position> = emptyList(),
    val universities: List<ServerStore.University> = emptyList(),
    val faculties: List<ServerStore.Faculty> = emptyList(),
    val specialities: List<ServerStore.Speciality> = emptyList(),
    val industries: List<ServerStore.Industry> = emptyList(),
    val currencies: List<ServerStore.Currency> = emptyList(),
    val professionalRoles: List<ServerStore.ProfessionalRole> = emptyList(),
    val professionalCategories: List<ServerStore.ProfessionalCategory> = emptyList(),
    val metroLines: List<ServerStore.MetroLine> = emptyList(),
    val dictionaries: Map<String, Map<String, String>> = emptyMap(),
    val resumeViews: List<ServerStore.ResumeView> = emptyList(),
    val predictedSubroles: List<ServerStore.PredictedSubrole> = emptyList(),
    val skillsGaps: List<ServerStore.SkillsGap> = emptyList(),
    val experiments: List<String> = emptyList(),
    val settings: Map<String, JsonElement> = emptyMap(),
    val testResults: Map<String, String> = emptyMap(),
    val activityValue: Int = 0,
    val activityEvents: List<Pair<String, Int>> = emptyList(),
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
        this@ServerData.proTariff?.let { proTariff = it }
        completionSteps.forEach { (resumeId, steps) -> setCompletionSteps(resumeId.ifEmpty { null }, steps) }
        articles.forEach(::addArticle)
        careerCourses.forEach(::addCareerCourse)
        professionLinks.forEach(::addProfessionLinks)
        mentorPurposes.putAll(this@ServerData.mentorPurposes)
        mentorCategories.putAll(this@ServerData.mentorCategories)
        mentors.forEach(::addMentor)
        applicantServiceLandings.forEach(::addApplicantServiceLanding)
        applicantServiceFaqs.forEach(::addApplicantServiceFaq)
        promocodes.forEach { (serviceId, codes) -> codes.forEach { (code, promocode) -> addPromocode(serviceId, code, promocode) } }
        chatParticipants.forEach { (alias, people) -> people.forEach { (id, name) -> addChatParticipant(alias, id, name) } }
        chatQuickReplies.forEach(::setChatQuickReplies)
        chatTypes.forEach(::setChatType)
        autoResponseRules.forEach { addAutoResponseRule(it.resumeId, it.filters) }
        evaluations.forEach(::addEvaluation)
        reviews.forEach(::addReview)
        employerReviews.forEach(::setEmployerReviews)
        verificationMethods.forEach(::addVerificationMethod)
        verifiableSkills.forEach(::addVerifiableSkill)
        setSkillLevels(skillLevels.toList())
        notificationSettings.forEach(::addNotificationSetting)
        actionCards.forEach(::addActionCard)
        areas.forEach(::addArea)
        positions.forEach(::addPosition)
        universities.forEach(::addUniversity)
        faculties.forEach(::addFaculty)
        specialities.forEach(::addSpeciality)
        industries.forEach(::addIndustry)
        currencies.forEach(::addCurrency)
        professionalRoles.forEach(::addProfessionalRole)
        professionalCategories.forEach(::addProfessionalCategory)
        metroLines.forEach(::addMetroLine)
        dictionaries.forEach { (dictionary, entries) -> entries.forEach { (id, name) -> addDictionaryEntry(dictionary, id, name) } }
        resumeViews.forEach(::addResumeView)
        predictedSubroles.forEach(::addPredictedSubrole)
        skillsGaps.forEach(::addSkillsGap)
        experiments.forEach(::enableExperiment)
        settings.forEach { (key, value) -> putSetting(key, value.toString()) }
        testResults.forEach(::setTestResult)
        // The signed-in applicant's activity and the actions that raise it (title, percent).
        activityValue = this@ServerData.activityValue
        activityEvents.addAll(this@ServerData.activityEvents)
        // The profile and the autosearches are the signed-in account's own.
        users.firstOrNull { it.id == signedInId }?.let { signIn(it.login, it.password) }
        if (profile.isNotEmpty()) updateProfile(profile)
        autosearches.forEach { addAutosearch(it.name, it.text, it.areaId) }
    }

    companion object {
        /** The data file the start command's server starts with. */
        const val START_DATA = "stubs/server/start-data.json"

        fun read(file: File): ServerData = Json.decodeFromString(serializer(), file.readText())
    }
}
