// Stand-in for the app's API server (see ApplicantServer): the data it holds, in memory.
package server

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ServerStore {

    @Serializable
    data class Vacancy(
        val id: String,
        val name: String,
        val areaId: String,
        val areaName: String,
        val employerId: String,
        val employerName: String,
        val publishedAt: String,
        val salaryFrom: Int? = null,
        val salaryTo: Int? = null,
        val currency: String = "RUR",
        val description: String? = null,
        val keySkills: List<String> = emptyList(),
        val responsesCount: Int? = null,
        val onlineUsersCount: Int? = null,
        val driverLicenseTypes: List<String> = emptyList(),
        val videoUrl: String? = null,
        val videoCoverUrl: String? = null,
        val employerTrusted: Boolean = false,
        val address: VacancyAddress? = null,
        val contactsName: String? = null,
        val showQuestionInput: Boolean = false,
        /** The employer's test that comes with a response (whether it must be passed), and the site's page of that response. */
        val testRequired: Boolean? = null,
        val applyAlternateUrl: String? = null,
        /** The contact person's phone and email (the contacts show with at least one), and the page a response goes to. */
        val contactsPhone: String? = null,
        val contactsEmail: String? = null,
        val responseUrl: String? = null,
        /** The advertisement the vacancy is shown from, handed back with what is done with it. */
        val advContext: String? = null,
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            testRequired?.let { required -> put("test", buildJsonObject { put("id", "test-$id"); put("required", required) }) }
            applyAlternateUrl?.let { put("apply_alternate_url", it) }
            put("name", name)
            if (contactsName != null || contactsPhone != null || contactsEmail != null) put("contacts", buildJsonObject {
                contactsName?.let { put("name", it) }
                contactsEmail?.let { put("email", it) }
                contactsPhone?.let { phone -> put("phones", buildJsonArray { add(buildJsonObject { put("number", phone) }) }) }
            })
            responseUrl?.let { put("response_url", it) }
            advContext?.let { put("adv_context", it) }
            put("show_question_input", showQuestionInput)
            address?.let { put("address", it.toJson()) }
            put("area", buildJsonObject { put("id", areaId); put("name", areaName) })
            put("employer", buildJsonObject { put("id", employerId); put("name", employerName); put("trusted", employerTrusted) })
            put("created_at", publishedAt)
            put("published_at", publishedAt)
            put("url", "https://jobsite.example/vacancy/$id")
            put("relations", buildJsonArray { })
            responsesCount?.let { put("responses_count", it) }
            onlineUsersCount?.let { put("online_users_count", it) }
            put("driver_license_types", buildJsonArray { driverLicenseTypes.forEach { add(buildJsonObject { put("id", it) }) } })
            if (salaryFrom != null || salaryTo != null) {
                put("salary", buildJsonObject {
                    salaryFrom?.let { put("from", it) }
                    salaryTo?.let { put("to", it) }
                    put("currency", currency)
                })
            }
        }
    }

    /**
     * A response of the applicant to [vacancyId] with [resumeId]; [chatId] is its chat with the employer, if any;
     * [hasUpdates] while the employer's answer is not yet seen.
     */
    @Serializable
    data class Negotiation(
        val id: String,
        val vacancyId: String,
        val resumeId: String? = null,
        val chatId: String? = null,
        val hasUpdates: Boolean = false,
        val status: String = "active",
        val createdAt: String? = null,
        val state: String = "response",
        /** The cover letter sent with the response. */
        val message: String? = null,
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("state", buildJsonObject { put("id", state) })
            put("has_updates", hasUpdates)
            put("vacancy_id", vacancyId)
            put("vacancy", buildJsonObject { put("id", vacancyId) })
            createdAt?.let { put("created_at", it) }
            resumeId?.let { put("resume_id", it) }
            chatId?.let { put("chat_id", it) }
        }
    }

    /**
     * A vacancy's address: its text, what it adds below it, the metro stations near it (name to line id), and its
     * place on the map (latitude and longitude), where known.
     */
    @Serializable
    data class VacancyAddress(
        val raw: String,
        val description: String? = null,
        val metroStations: List<Pair<String, String>> = emptyList(),
        val lat: Double? = null,
        val lng: Double? = null,
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("raw", raw)
            lat?.let { put("lat", it) }
            lng?.let { put("lng", it) }
            description?.let { put("description", it) }
            put("metro_stations", buildJsonArray {
                metroStations.forEach { (station, lineId) -> add(buildJsonObject { put("station_name", station); put("line_id", lineId) }) }
            })
        }
    }

    /** A metro line of the city [cityId], with its colour and its stations ([id] to name). */
    @Serializable
    data class MetroLine(
        val cityId: String,
        val id: String,
        val name: String,
        val hexColor: String,
        val stations: List<Pair<String, String>>,
        /** The stations' places (latitude to longitude) by station id, where known. */
        val coordinates: Map<String, Pair<Double, Double>> = emptyMap(),
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("name", name)
            put("hex_color", hexColor)
            put("stations", buildJsonArray {
                stations.forEach { (stationId, stationName) ->
                    add(buildJsonObject {
                        put("id", stationId)
                        put("name", stationName)
                        coordinates[stationId]?.let { (lat, lng) -> put("lat", lat); put("lng", lng) }
                    })
                }
            })
        }
    }

    /** A currency of the dictionary: [abbr] is its sign, [locale] the country key whose list holds it. */
    @Serializable
    data class Currency(
        val code: String,
        val name: String,
        val abbr: String,
        val rate: Double,
        val default: Boolean,
        val inUse: Boolean,
        val locale: String,
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("code", code)
            put("name", name)
            put("abbr", abbr)
            put("rate", rate)
            put("default", default)
            put("in_use", inUse)
            put("locale", locale)
        }
    }

    /** A professional role of the dictionary. */
    @Serializable
    data class ProfessionalRole(val id: String, val name: String)

    /** An industry of the dictionary; [subIndustries] have ids like "7.540" under parent "7". */
    @Serializable
    data class Industry(val id: String, val name: String, val subIndustries: List<Industry> = emptyList()) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("name", name)
            put("industries", buildJsonArray { subIndustries.forEach { add(it.toJson()) } })
        }
    }

    /** The applicant's auto-response rule: responds with [resumeId] to vacancies that match [filters] while [enabled]. */
    @Serializable
    data class AutoResponseRule(val id: String = "", val resumeId: String, val enabled: Boolean = true, val filters: JsonObject? = null) {
        fun toJson(): JsonObject = buildJsonObject {
            put("auto_response_id", id)
            put("resume_id", resumeId)
            put("enabled", enabled)
            filters?.let { put("filters", it) }
        }
    }

    @Serializable
    data class Resume(
        val id: String,
        val title: String,
        val status: String = "not_published",
        val updatedAt: String,
        val totalViews: Int = 0,
        val newViews: Int = 0,
        val similarVacancies: Int = 0,
        val searchShows: Int = 0,
        val invitations: Int = 0,
        val newInvitations: Int = 0,
        val periodDays: Int = 0,
        val recommendation: String = "unknown",
        val finished: Boolean = true,
        val createdAt: String = updatedAt,
        val videoId: String? = null,
        val access: String = "everyone",
        val photoId: String? = null,
        val canPublishOrUpdate: Boolean = true,
        val nextPublishAt: String? = null,
        val educationLevelId: String? = null,
        val salary: Pair<Int, String>? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val primaryEducation: List<Pair<String, Int>> = emptyList(),
        val skillSet: List<String> = emptyList(),
        val phone: String? = null,
        val professionalRoleIds: List<String> = emptyList(),
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("title", title)
            put("can_publish_or_update", canPublishOrUpdate)
            nextPublishAt?.let { put("next_publish_at", it) }
            put("url", "/resumes/$id")
            put("created_at", createdAt)
            put("status", buildJsonObject { put("id", status) })
            put("blocked", status == "blocked")
            put("updated_at", updatedAt)
            put("total_views", totalViews)
            put("new_views", newViews)
            put("search_shows", searchShows)
            put("total_invitations", invitations)
            put("new_invitations", newInvitations)
            put("period_days", periodDays)
            put("recommendation", recommendation)
            put("finished", finished)
            put("similar_vacancies", buildJsonObject { put("counters", buildJsonObject { put("total", similarVacancies) }) })
            put("access", buildJsonObject { put("type", buildJsonObject { put("id", access) }) })
            photoId?.let { photo -> put("photo", buildJsonObject { put("id", photo) }) }
            educationLevelId?.let { level -> put("education", buildJsonObject { put("level", buildJsonObject { put("id", level) }) }) }
            salary?.let { (amount, currency) -> put("salary", buildJsonObject { put("amount", amount); put("currency", currency) }) }
            put("skill_set", JsonArray(skillSet.map(::JsonPrimitive)))
            phone?.let { number -> put("contact", buildJsonArray { add(buildJsonObject { put("value", buildJsonObject { put("formatted", number) }); put("verified", false) }) }) }
        }
    }

    /** An employer the user [userId] can rate, where they worked as [position] in the area [areaId]. */
    @Serializable
    data class Evaluation(
        val userId: String,
        val employerId: String,
        val employerName: String,
        val hasDraftReview: Boolean = false,
        val position: String? = null,
        val areaId: Int? = null,
        val isEmployerMapped: Boolean = false,
    )

    /** A review of the employer [employerName] that the user [userId] left, as [position] there. */
    @Serializable
    data class Review(val userId: String, val id: String, val employerName: String, val position: String)

    /**
     * The ratings the employer [employerId]'s reviews gave, and their [titles] and [pros] in the same order; [hidden] while
     * it hides them, [open] when it shows its rating; the [benefits] they name.
     */
    @Serializable
    data class EmployerReviews(
        val employerId: String,
        val ratings: List<Float>,
        val hidden: Boolean = false,
        val open: Boolean = true,
        val titles: List<String> = emptyList(),
        val pros: List<String> = emptyList(),
        val benefits: List<String> = emptyList(),
    )

    /** The key skills that the vacancies of the professional role [roleId] ask for at [grade] (JUNIOR, MIDDLE, SENIOR), most asked first. */
    @Serializable
    data class SkillsGap(val roleId: Int, val grade: String, val skills: List<String>)

    /** A subrole predicted for the resume [resumeId], with its grades. */
    /** A position the position suggestions offer, with the professional roles ([id] to name) it belongs to. */
    @Serializable
    data class Position(val id: String, val name: String, val roles: List<Pair<String, String>>)

    /** A university the education suggests offer: its name and acronym. */
    @Serializable
    data class University(val id: String, val name: String, val acronym: String = "")

    /** A faculty of the university [universityId], which the faculty suggest offers. */
    @Serializable
    data class Faculty(val id: String, val universityId: String, val name: String)

    /** A view of the resume [resumeId] by the employer [employerId] at [viewedAt] (ISO 8601). */
    @Serializable
    data class ResumeView(val resumeId: String, val employerId: String, val employerName: String, val viewedAt: String)

    /** A speciality, which the speciality suggest offers. */
    @Serializable
    data class Speciality(val id: String, val name: String)

    @Serializable
    data class PredictedSubrole(val resumeId: String, val id: Int, val name: String, val main: Boolean, val grades: List<Grade>)

    @Serializable
    data class Grade(val id: Long, val name: String, val professionGradeTitle: String, val rank: Int)

    @Serializable
    data class ActionCard(val id: String, val type: String, val title: String, val counter: Int? = null, val url: String? = null)

    /** An article of the site's journal, under the topic [topic]; [code] names it in its URL. */
    @Serializable
    data class Article(val code: String, val topic: String, val title: String, val caption: String, val imageUrl: String) {
        fun toJson(): JsonObject = buildJsonObject {
            put("code", code)
            put("title", title)
            put("caption", caption)
            put("image_url", imageUrl)
        }
    }

    /** A paid service offered to the applicant on [host], [active] once bought. */
    @Serializable
    data class ApplicantService(
        val id: String,
        val name: String,
        val url: String,
        val host: String,
        val description: String? = null,
        val active: Boolean = false,
    )

    /** The FAQ of the paid service [serviceId] on [host]: how it works, step by step, and its questions with answers. */
    @Serializable
    data class ApplicantServiceFaq(
        val serviceId: String,
        val host: String,
        val howItWorks: List<String>,
        val questions: List<Pair<String, String>>,
    )

    /**
     * What the landing of the paid service [serviceId] on [host] shows: its promo's [title] and [subtitle], the
     * packages on sale and, when [infoTitle] is given, a "how it works" block of named steps with their texts.
     */
    @Serializable
    data class ApplicantServiceLanding(
        val serviceId: String,
        val host: String,
        val title: String,
        val subtitle: String,
        val packages: List<ServicePackage>,
        val infoTitle: String? = null,
        val infoSubtitle: String? = null,
        val infoItems: List<Pair<String, String>> = emptyList(),
    )

    /**
     * A package of a paid service: its price in roubles (exact, or [priceFrom] and up), the lines it includes and
     * leaves out, and whether the server recommends it.
     */
    @Serializable
    data class ServicePackage(
        val id: String,
        val name: String,
        val price: Int? = null,
        val priceFrom: Int? = null,
        val included: List<String> = emptyList(),
        val excluded: List<String> = emptyList(),
        val recommended: Boolean = false,
    )

    /** The career platform's links for the profession [professionName]; any of them may be missing. */
    @Serializable
    data class ProfessionLinks(
        val professionName: String,
        val calcUrl: String? = null,
        val analyticsUrl: String? = null,
        val careerTrackUrl: String? = null,
        val coursesUrl: String? = null,
    )

    /**
     * A career course of [purpose], run by the school [providerName], costing [fullAmount] in [currency] when given,
     * lasting [durationValue] of [durationType] (e.g. 6 "months") when given, and its promo code [promoCode] giving
     * [discount] percent off when given.
     */
    @Serializable
    data class CareerCourse(
        val id: Int,
        val name: String,
        val link: String,
        val purpose: String,
        val providerName: String? = null,
        val fullAmount: Int? = null,
        val currency: String? = null,
        val durationValue: Int? = null,
        val durationType: String? = null,
        val promoCode: String? = null,
        val discount: Int? = null,
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("name", name)
            put("link", link)
            put("purpose", purpose)
            providerName?.let { name -> put("provider", buildJsonObject { put("name", name) }) }
            if (fullAmount != null) {
                put("price", buildJsonObject {
                    put("full_amount", fullAmount)
                    put("currency", currency)
                    promoCode?.let { code -> put("promotion", buildJsonObject { put("code", code); put("discount", discount) }) }
                })
            }
            if (durationValue != null) {
                put("duration", buildJsonObject { put("value", durationValue); put("type", durationType) })
            }
        }
    }

    /** A way to verify a skill or a language ([skillType] "skill" or "lang"), its result's [validity] state. */
    @Serializable
    data class VerificationMethod(
        val id: Int,
        val name: String,
        val skillName: String,
        val skillType: String,
        val validity: String = "effective",
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("name", name)
            put("verification_objects", buildJsonArray { add(buildJsonObject { put("name", skillName); put("type", skillType) }) })
            put("validity", buildJsonObject { put("state", validity) })
        }
    }

    /** A skill or a language ([type] "skill" or "lang") of the applicant that can be verified. */
    @Serializable
    data class VerifiableSkill(val name: String, val type: String) {
        fun toJson(): JsonObject = buildJsonObject { put("name", name); put("type", type) }
    }

    /** An account that can sign in with [login] and [password]. */
    @Serializable
    data class User(
        val id: String,
        val login: String,
        val password: String,
        val email: String? = null,
        val phone: String? = null,
        val phoneConfirmed: Boolean = false,
        val hhidCrypted: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val jobSearchStatusId: String? = null,
        val jobSearchStatusChangedAt: String = "",
        val resumesCount: Int? = null,
        val profRoleGroup: String? = null,
        val collarType: String? = null,
        /** The videos of the user's profile: id, name and address of each. */
        val profileVideos: List<Triple<String, String, String>> = emptyList(),
    )

    /**
     * A notification channel of the signed-in user (push, e-mail, ...): its subscriptions by id,
     * on or off, in order, and what it asks for before they can be changed.
     */
    @Serializable
    data class NotificationSetting(
        val id: String,
        val subscriptions: Map<String, Boolean>,
        val requirements: List<String> = emptyList(),
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("subscriptions", buildJsonArray {
                subscriptions.forEach { (id, enabled) -> add(buildJsonObject { put("id", id); put("enabled", enabled) }) }
            })
            put("requirements", buildJsonArray { requirements.forEach { add(JsonPrimitive(it)) } })
        }
    }

    /** Method and path of every request served, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** The push logs the app sent, in order. */
    val pushLogs: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** The ids of the vacancies the applicant put in the favorites. */
    val favoriteVacancyIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The push subscriptions by token: the form the app sent (platform, device id, ...). */
    val pushSubscriptions: MutableMap<String, Map<String, String>> = java.util.concurrent.ConcurrentHashMap()

    private val lock = Any()
    private val settings = linkedMapOf<String, String>()
    private var settingsVersion = 0
    private val vacancies = mutableListOf<Vacancy>()
    private val areas = mutableListOf<Area>()
    private val actionCards = mutableListOf<ActionCard>()
    private val evaluations = mutableListOf<Evaluation>()
    private val reviews = mutableListOf<Review>()
    private val employerReviews = mutableMapOf<String, EmployerReviews>()
    private val predictedSubroles = mutableListOf<PredictedSubrole>()
    private val positions = mutableListOf<Position>()
    private val universities = mutableListOf<University>()
    private val faculties = mutableListOf<Faculty>()
    private val specialities = mutableListOf<Speciality>()
    private val resumeViews = mutableListOf<ResumeView>()
    private val articles = mutableListOf<Article>()
    private val careerCourses = mutableListOf<CareerCourse>()
    private val professionLinks = mutableListOf<ProfessionLinks>()
    private val applicantServices = mutableListOf<ApplicantService>()
    private val applicantServiceFaqs = mutableListOf<ApplicantServiceFaq>()
    private val applicantServiceLandings = mutableListOf<ApplicantServiceLanding>()
    private val resumes = mutableListOf<Resume>()
    private val negotiations = mutableListOf<Negotiation>()
    private val contactsShown = mutableListOf<Pair<String, String>>()
    private val hidden = mutableMapOf<Hidden, MutableSet<String>>()
    private val autoResponseRules = mutableListOf<AutoResponseRule>()
    private val industries = mutableListOf<Industry>()
    private val professionalRoles = mutableListOf<ProfessionalRole>()
    private val currencies = mutableListOf<Currency>()
    private val metroLines = mutableListOf<MetroLine>()
    private val pingbacks = mutableListOf<String>()
    private val profiles = mutableMapOf<String, LinkedHashMap<String, JsonElement>>()
    private val experiments = linkedSetOf<String>()
    val autologinKeys: MutableList<String> = CopyOnWriteArrayList()
    private val users = mutableListOf<User>()
    private var signedInId: String? = null
    private val smsCodes = mutableMapOf<String, String>()
    private val authCodes = mutableMapOf<String, String>()
    private val jobSearchStatuses = linkedMapOf<String, String>()
    private val dictionaries = mutableMapOf<String, LinkedHashMap<String, String>>()
    private val chats = linkedMapOf<String, ChatEntry>()
    private val jobSearchStatusReads = mutableSetOf<Pair<String, String>>()

    /** Ids of the users a verification e-mail was sent to, once a mail. */
    val emailVerifications: MutableList<String> = CopyOnWriteArrayList()

    /** Whether the sign-in service takes sign-ins now. */
    @Volatile
    var authAvailable: Boolean = true

    /** How many resumes an applicant may hold; creating another is refused at this count. */
    @Volatile
    var maxResumeCount: Int = 20

    /** Whether a sign-in from this device must be confirmed as a new device's. */
    @Volatile
    var newDeviceConfirmation: Boolean = false

    @Volatile
    var activityValue: Int = 0

    /** A chat: its title, its last message and when it came (ms), how many messages the applicant hasn't read. */
    @Serializable
    data class ChatEntry(val title: String, val lastMessage: String = "", val lastMessageTime: Long = 0, val unreadCount: Int = 0)

    /** Opens the chat [alias] under the title [title], with its last message. */
    fun addChat(alias: String, title: String, lastMessage: String = "", lastMessageTime: Long = 0, unreadCount: Int = 0) =
        synchronized(lock) {
            chats[alias] = ChatEntry(title, lastMessage, lastMessageTime, unreadCount)
            // The last message is the chat's message of the other side.
            if (lastMessage.isNotEmpty()) {
                chatMessages.getOrPut(alias) { mutableListOf() }.add(ChatMessageEntry(nextChatMessageId++, lastMessage, lastMessageTime, OTHER_SIDE))
            }
        }

    fun chatTitle(alias: String): String? = synchronized(lock) { chats[alias]?.title }

    private val chatTypes = mutableMapOf<String, String>()

    /** Makes the chat [alias] one of the kind [type] (bot, support, common), which no response names. */
    fun setChatType(alias: String, type: String) = synchronized(lock) { chatTypes[alias] = type }

    fun chatType(alias: String): String? = synchronized(lock) { chatTypes[alias] }

    /** The chats, the one with the latest message first, as (alias, chat) pairs. */
    fun chatList(): List<Pair<String, ChatEntry>> = synchronized(lock) {
        chats.entries.sortedByDescending { it.value.lastMessageTime }.map { it.key to it.value }
    }

    private val participants = mutableMapOf<String, MutableList<Pair<String, String>>>()

    /** Adds the person [id] named [name] to the chat [alias]. */
    fun addChatParticipant(alias: String, id: String, name: String) = synchronized(lock) {
        participants.getOrPut(alias) { mutableListOf() }.add(id to name)
    }

    /** The chat's participants as (id, name) pairs in the order they joined; null when there is no such chat. */
    fun chatParticipants(alias: String): List<Pair<String, String>>? = synchronized(lock) {
        if (chats.containsKey(alias)) participants[alias].orEmpty().toList() else null
    }

    /** The chats whose administrator was called, in the order of the calls. */
    val adminNotifications: MutableList<String> = CopyOnWriteArrayList()

    /** Calls the administrator to the chat [alias]; false when there is no such chat. */
    fun notifyAdmin(alias: String): Boolean = (chatTitle(alias) != null).also { if (it) adminNotifications.add(alias) }

    /** The actions that raise the activity, each with the percent it adds, in the order given. */
    val activityEvents: MutableList<Pair<String, Int>> = CopyOnWriteArrayList()

    /** Stores a setting's raw JSON text; each change gives the settings a new etag. */
    fun putSetting(key: String, rawJson: String) = synchronized(lock) {
        settings[key] = rawJson
        settingsVersion++
    }

    fun settings(): Pair<Map<String, String>, String> = synchronized(lock) {
        settings.toMap() to "\"settings-$settingsVersion\""
    }

    /** An area of the areas dictionary: a country, region or city under [Area.parentId], or a city's district. */
    @Serializable
    data class Area(val id: String, val name: String, val parentId: String? = null, val isDistrict: Boolean = false) {
        fun toJson(children: List<JsonObject> = emptyList()): JsonObject = buildJsonObject {
            put("id", id)
            put("name", name)
            put("parent_id", parentId)
            put("areas", buildJsonArray { children.forEach { add(it) } })
        }
    }

    fun addArea(area: Area) = synchronized(lock) {
        areas.removeAll { it.id == area.id }
        areas.add(area)
    }

    /** The areas tree without the districts: each top area with the areas under it. */
    fun areasTree(): List<JsonObject> = synchronized(lock) {
        fun node(area: Area): JsonObject = area.toJson(areas.filter { it.parentId == area.id && !it.isDistrict }.map(::node))
        areas.filter { it.parentId == null && !it.isDistrict }.map(::node)
    }

    fun districtsOf(cityId: String): List<JsonObject> = synchronized(lock) {
        areas.filter { it.isDistrict && it.parentId == cityId }.map { it.toJson() }
    }

    fun districtsByIds(ids: List<String>): List<JsonObject> = synchronized(lock) {
        ids.mapNotNull { id -> areas.firstOrNull { it.isDistrict && it.id == id }?.toJson() }
    }

    /**
     * A search that [userId] saved under [name]: the vacancies named like [text] in [areaId] (any area when null);
     * those published after [createdAt] are its new ones.
     */
    @Serializable
    data class Autosearch(val id: String = "", val userId: String = "", val name: String, val text: String, val areaId: String? = null, val createdAt: String = "")

    private val autosearches = mutableListOf<Autosearch>()

    /** Saves an autosearch for the signed-in user now; null when nobody is signed in. */
    fun addAutosearch(name: String, text: String, areaId: String?): Autosearch? = synchronized(lock) {
        val user = signedInUser() ?: return null
        Autosearch(UUID.randomUUID().toString(), user.id, name, text, areaId, SERVER_TIME.format(OffsetDateTime.now()))
            .also { autosearches.add(it) }
    }

    /** The signed-in user's autosearches with their found and new counts; null when nobody is signed in. */
    fun autosearches(): List<JsonObject>? = synchronized(lock) {
        val user = signedInUser() ?: return null
        autosearches.filter { it.userId == user.id }.map { autosearch ->
            val found = findVacancies(autosearch.text, autosearch.areaId, salary = null)
            val savedAt = OffsetDateTime.parse(autosearch.createdAt, SERVER_TIME)
            buildJsonObject {
                put("id", autosearch.id)
                put("name", autosearch.name)
                put("created_at", autosearch.createdAt)
                put("items_count", found.size)
                put("new_items_count", found.count { OffsetDateTime.parse(it.publishedAt, SERVER_TIME).isAfter(savedAt) })
                put("text", autosearch.text)
                put("area", buildJsonArray { autosearch.areaId?.let { add(JsonPrimitive(it)) } })
                put("subscription", autosearch.id in autosearchSubscriptions)
            }
        }
    }

    fun addVacancy(vacancy: Vacancy) = synchronized(lock) {
        vacancies.removeAll { it.id == vacancy.id }
        vacancies.add(vacancy)
    }

    fun resumeTitle(id: String): String? = resume(id)?.title

    /** The stored resume [id], null when there is none. */
    fun resume(id: String): Resume? = synchronized(lock) { resumes.firstOrNull { it.id == id } }

    fun addPosition(position: Position) = synchronized(lock) { positions.add(position) }

    /** The employers of the stored vacancies whose name holds [text], case aside, each once: id to name. */
    fun findEmployers(text: String): List<Pair<String, String>> = synchronized(lock) {
        val needle = text.trim().lowercase()
        vacancies.map { it.employerId to it.employerName }.distinct().filter { it.second.lowercase().contains(needle) }
    }

    fun addUniversity(university: University) = synchronized(lock) { universities.add(university) }

    /** The universities whose name or acronym holds [text], case aside. */
    fun findUniversities(text: String): List<University> = synchronized(lock) {
        val needle = text.trim().lowercase()
        universities.filter { it.name.lowercase().contains(needle) || it.acronym.lowercase().contains(needle) }
    }

    fun addFaculty(faculty: Faculty) = synchronized(lock) { faculties.add(faculty) }

    /** The faculties whose name holds [text], case aside: of the university [universityId] when it is given. */
    fun findFaculties(text: String, universityId: String?): List<Faculty> = synchronized(lock) {
        val needle = text.trim().lowercase()
        faculties.filter { (universityId == null || it.universityId == universityId) && it.name.lowercase().contains(needle) }
    }

    fun addResumeView(view: ResumeView) = synchronized(lock) { resumeViews.add(view) }

    /** The views of the resume [resumeId], the latest first; null when there is no such resume. */
    fun resumeViews(resumeId: String): List<ResumeView>? = synchronized(lock) {
        if (resumes.none { it.id == resumeId }) null else resumeViews.filter { it.resumeId == resumeId }.sortedByDescending { it.viewedAt }
    }

    fun addSpeciality(speciality: Speciality) = synchronized(lock) { specialities.add(speciality) }

    /** The specialities whose name holds [text], case aside. */
    fun findSpecialities(text: String): List<Speciality> = synchronized(lock) {
        val needle = text.trim().lowercase()
        specialities.filter { it.name.lowercase().contains(needle) }
    }

    /** The names of the positions the server knows, as the resume titles dictionary, each once. */
    fun resumeTitles(): List<String> = synchronized(lock) { positions.map { it.name }.distinct() }

    /** The positions whose name holds [text], case aside, those that start with it first. */
    fun findPositions(text: String): List<Position> = synchronized(lock) {
        val needle = text.trim().lowercase()
        positions.filter { it.name.lowercase().contains(needle) }
            .sortedBy { if (it.name.lowercase().startsWith(needle)) 0 else 1 }
    }

    fun addPredictedSubrole(subrole: PredictedSubrole) = synchronized(lock) { predictedSubroles.add(subrole) }

    private val skillsGaps = mutableListOf<SkillsGap>()

    fun addSkillsGap(gap: SkillsGap) = synchronized(lock) { skillsGaps.add(gap) }

    /** The skills of [roleId] at [grade]; null when none are known. */
    fun skillsGap(roleId: Int?, grade: String?): SkillsGap? = synchronized(lock) {
        skillsGaps.lastOrNull { it.roleId == roleId && it.grade == grade }
    }

    /** The subroles predicted for the resume [resumeId]; null when there is no such resume. */
    fun predictedSubroles(resumeId: String): List<PredictedSubrole>? = synchronized(lock) {
        if (resumes.none { it.id == resumeId }) return null
        predictedSubroles.filter { it.resumeId == resumeId }
    }

    fun vacancyName(id: String): String? = synchronized(lock) { vacancies.firstOrNull { it.id == id }?.name }

    /** The stored vacancy [id], null when there is none. */
    fun vacancy(id: String): Vacancy? = synchronized(lock) { vacancies.firstOrNull { it.id == id } }

    fun addNegotiation(negotiation: Negotiation) = synchronized(lock) { negotiations.add(negotiation) }

    fun negotiation(id: String): Negotiation? = synchronized(lock) { negotiations.firstOrNull { it.id == id } }

    /** How many responses there are, and how many of them have an answer not yet seen. */
    fun negotiationCounts(): Pair<Int, Int> = synchronized(lock) { negotiations.size to negotiations.count { it.hasUpdates } }

    /** What the applicant can hide from the lists. */
    enum class Hidden { VACANCY, EMPLOYER }

    fun hiddenIds(kind: Hidden): List<String> = synchronized(lock) { hidden[kind].orEmpty().toList() }

    fun setHidden(kind: Hidden, id: String, hidden: Boolean) = synchronized(lock) {
        val ids = this.hidden.getOrPut(kind) { linkedSetOf() }
        if (hidden) ids.add(id) else ids.remove(id)
    }

    /** A complaint of the user [userId] about the employer or the vacancy ([type]) [id], for the reason [reasonId]. */
    data class Complaint(val userId: String, val type: String, val id: String, val reasonId: String)

    private val complaints = mutableListOf<Complaint>()

    /**
     * Keeps the signed-in user's complaint about the employer or vacancy ([type]) [id] for one of the `complaint_reasons`
     * dictionary's reasons: 401 while nobody is signed in, 400 for another reason or kind, 404 for what the store
     * doesn't know, else 201.
     */
    fun addComplaint(type: String, id: String, reasonId: String): Int = synchronized(lock) {
        val userId = signedInId ?: return 401
        if (reasonId !in dictionaries["complaint_reasons"].orEmpty()) return 400
        val known = when (type) {
            "employer" -> vacancies.any { it.employerId == id } || id in employerProfiles
            "vacancy" -> vacancies.any { it.id == id }
            else -> return 400
        }
        if (!known) return 404
        complaints.add(Complaint(userId, type, id, reasonId))
        201
    }

    /** The complaints received, oldest first. */
    fun complaints(): List<Complaint> = synchronized(lock) { complaints.toList() }

    /** The signed-in user complained about the employer or vacancy [id]. */
    fun hasComplaint(id: String): Boolean = synchronized(lock) { complaints.any { it.userId == signedInId && it.id == id } }

    /** Keeps that the contacts of the stored vacancy [vacancyId] were shown from [advContext]; false for no such vacancy. */
    fun recordContactsShown(vacancyId: String, advContext: String): Boolean = synchronized(lock) {
        if (vacancies.none { it.id == vacancyId }) return false
        contactsShown.add(vacancyId to advContext)
        true
    }

    /** A new response to the stored vacancy [vacancyId] with [resumeId]; null when there is no such vacancy. */
    fun createNegotiation(vacancyId: String, resumeId: String?, message: String? = null): Negotiation? = synchronized(lock) {
        if (vacancies.none { it.id == vacancyId }) return null
        Negotiation(id = "n${negotiations.size + 1}", vacancyId = vacancyId, resumeId = resumeId, message = message).also { negotiations.add(it) }
    }

    /**
     * The responses in [status] ("active" or "archived") or in that state ("response", "invitation", "discard"),
     * latest first, only those with news when [onlyWithUpdates].
     */
    fun userNegotiations(status: String, onlyWithUpdates: Boolean): List<Negotiation> = synchronized(lock) {
        negotiations.asReversed().filter { (it.status == status || it.state == status) && (!onlyWithUpdates || it.hasUpdates) }
    }

    /** Drops the response [id] from the applicant's list; false when there is none. */
    fun deleteNegotiation(id: String): Boolean = synchronized(lock) { negotiations.removeAll { it.id == id } }

    /** The applicant withdraws the response [id]: it goes to the discarded ones; false when there is none. */
    fun declineNegotiation(id: String): Boolean = synchronized(lock) {
        val index = negotiations.indexOfFirst { it.id == id }
        if (index >= 0) negotiations[index] = negotiations[index].copy(state = "discard")
        index >= 0
    }

    fun vacancyNegotiations(vacancyId: String): List<Negotiation> = synchronized(lock) {
        negotiations.filter { it.vacancyId == vacancyId }
    }

    fun resumeNegotiations(resumeId: String): List<Negotiation> = synchronized(lock) {
        negotiations.filter { it.resumeId == resumeId }
    }

    fun addIndustry(industry: Industry) = synchronized(lock) { industries.add(industry) }

    fun industries(): List<Industry> = synchronized(lock) { industries.toList() }

    fun addCurrency(currency: Currency) = synchronized(lock) { currencies.add(currency) }

    /** The currencies of every country's list, in the order added. */
    fun currencies(): List<Currency> = synchronized(lock) { currencies.toList() }

    fun addProfessionalRole(role: ProfessionalRole) = synchronized(lock) { professionalRoles.add(role) }

    fun professionalRoles(): List<ProfessionalRole> = synchronized(lock) { professionalRoles.toList() }

    /** A category of the professional roles: the ids of its roles, [defaultRoleIds] those it offers first. */
    @Serializable
    data class ProfessionalCategory(val id: String, val name: String, val roleIds: List<String>, val defaultRoleIds: Set<String> = emptySet())

    private val professionalCategories = mutableListOf<ProfessionalCategory>()

    fun addProfessionalCategory(category: ProfessionalCategory) = synchronized(lock) { professionalCategories.add(category) }

    fun professionalCategories(): List<ProfessionalCategory> = synchronized(lock) { professionalCategories.toList() }

    fun addMetroLine(line: MetroLine) = synchronized(lock) { metroLines.add(line) }

    /** The metro lines of the city [cityId]; empty when it has none. */
    fun metroLines(cityId: String): List<MetroLine> = synchronized(lock) { metroLines.filter { it.cityId == cityId } }

    /** The lines of every city that hold stations of [stationIds], each with only those stations. */
    fun metroLinesOfStations(stationIds: List<String>): List<MetroLine> = synchronized(lock) {
        metroLines.map { line -> line.copy(stations = line.stations.filter { it.first in stationIds }) }.filter { it.stations.isNotEmpty() }
    }

    fun autoResponseRules(): List<AutoResponseRule> = synchronized(lock) { autoResponseRules.toList() }

    fun autoResponseRule(id: String): AutoResponseRule? = synchronized(lock) { autoResponseRules.firstOrNull { it.id == id } }

    /** A new rule starts enabled. */
    fun addAutoResponseRule(resumeId: String, filters: JsonObject?): AutoResponseRule = synchronized(lock) {
        AutoResponseRule(UUID.randomUUID().toString(), resumeId, true, filters).also { autoResponseRules.add(it) }
    }

    /** Replaces rule [id]; filters sent as null keep the rule's own. Null when there is no such rule. */
    fun updateAutoResponseRule(id: String, resumeId: String, enabled: Boolean, filters: JsonObject?): AutoResponseRule? =
        synchronized(lock) {
            val index = autoResponseRules.indexOfFirst { it.id == id }
            if (index < 0) return null
            autoResponseRules[index].copy(resumeId = resumeId, enabled = enabled, filters = filters ?: autoResponseRules[index].filters)
                .also { autoResponseRules[index] = it }
        }

    private fun words(text: String): Set<String> = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 2 }.toSet()

    /**
     * Newest first. With [like], only vacancies whose name shares a word with it (a resume's title
     * for the suitable ones, a vacancy's name for the similar ones), [exceptId] left out. The text is looked for in the name, case aside; a salary matches a vacancy
     * whose range reaches it.
     */
    fun findVacancies(
        text: String?,
        areaId: String?,
        salary: Int?,
        like: String? = null,
        exceptId: String? = null,
        publishedFrom: OffsetDateTime? = null,
        publishedTo: OffsetDateTime? = null,
        employerId: String? = null,
    ): List<Vacancy> = synchronized(lock) {
        val likeWords = like?.let(::words)
        vacancies
            .filter { publishedFrom == null || !publishedAt(it).isBefore(publishedFrom) }
            .filter { publishedTo == null || !publishedAt(it).isAfter(publishedTo) }
            .filter { likeWords == null || words(it.name).any(likeWords::contains) }
            .filter { it.id != exceptId }
            .filter { text.isNullOrBlank() || it.name.contains(text.trim(), ignoreCase = true) }
            .filter { areaId.isNullOrBlank() || it.areaId == areaId }
            .filter { employerId.isNullOrBlank() || it.employerId == employerId }
            .filter { salary == null || ((it.salaryTo ?: it.salaryFrom) ?: -1) >= salary }
            .sortedByDescending { it.publishedAt }
    }

    private fun publishedAt(vacancy: Vacancy): OffsetDateTime = OffsetDateTime.parse(vacancy.publishedAt, TIMESTAMP)

    /** The signed-in applicant's profile fields by key, as the last saves left them; null for a guest. */
    fun profile(): JsonObject? = synchronized(lock) { signedInId?.let { JsonObject(profiles[it].orEmpty()) } }

    /** Every profile save's fields, in order. */
    val profileUpdates: MutableList<JsonObject> = CopyOnWriteArrayList()

    /**
     * Keeps the given fields over the signed-in applicant's and gives back the whole profile; null
     * for a guest.
     */
    fun updateProfile(fields: JsonObject): JsonObject? = synchronized(lock) {
        val profile = profiles.getOrPut(signedInId ?: return null) { linkedMapOf() }
        profileUpdates.add(fields)
        profile.putAll(fields)
        JsonObject(profile)
    }

    fun addArticle(article: Article) = synchronized(lock) {
        articles.removeAll { it.code == article.code }
        articles.add(article)
    }

    /** The articles of [topic] (all of them when it is blank), newest first. */
    fun findArticles(topic: String?): List<Article> = synchronized(lock) {
        articles.filter { topic.isNullOrBlank() || it.topic == topic }.asReversed()
    }

    fun addApplicantService(service: ApplicantService) = synchronized(lock) {
        applicantServices.removeAll { it.id == service.id && it.host == service.host }
        applicantServices.add(service)
    }

    /** The services offered on [host], in the order they were added. */
    fun applicantServices(host: String?): List<ApplicantService> = synchronized(lock) {
        applicantServices.filter { it.host == host }
    }

    fun addApplicantServiceFaq(faq: ApplicantServiceFaq) = synchronized(lock) {
        applicantServiceFaqs.removeAll { it.serviceId == faq.serviceId && it.host == faq.host }
        applicantServiceFaqs.add(faq)
    }

    /** The FAQ of the service [serviceId] on [host], or null when the store holds none. */
    fun applicantServiceFaq(serviceId: String, host: String?): ApplicantServiceFaq? = synchronized(lock) {
        applicantServiceFaqs.firstOrNull { it.serviceId == serviceId && it.host == host }
    }

    fun addApplicantServiceLanding(landing: ApplicantServiceLanding) = synchronized(lock) {
        applicantServiceLandings.removeAll { it.serviceId == landing.serviceId && it.host == landing.host }
        applicantServiceLandings.add(landing)
    }

    /** The service [serviceId] offered on [host] with its landing, or null when the store lacks either. */
    fun applicantServiceLanding(serviceId: String, host: String?): Pair<ApplicantService, ApplicantServiceLanding>? = synchronized(lock) {
        val service = applicantServices.firstOrNull { it.id == serviceId && it.host == host } ?: return@synchronized null
        applicantServiceLandings.firstOrNull { it.serviceId == serviceId && it.host == host }?.let { service to it }
    }

    fun addProfessionLinks(links: ProfessionLinks) = synchronized(lock) {
        professionLinks.removeAll { it.professionName.equals(links.professionName, ignoreCase = true) }
        professionLinks.add(links)
    }

    /** The links of the profession named [professionName] (any case), if the platform knows it. */
    fun findProfessionLinks(professionName: String?): ProfessionLinks? = synchronized(lock) {
        professionLinks.firstOrNull { professionName != null && it.professionName.equals(professionName, ignoreCase = true) }
    }

    fun addCareerCourse(course: CareerCourse) = synchronized(lock) {
        careerCourses.removeAll { it.id == course.id }
        careerCourses.add(course)
    }

    /** The career courses of [purpose] (all of them for ALL), in the order they were added. */
    fun findCareerCourses(purpose: String?): List<CareerCourse> = synchronized(lock) {
        careerCourses.filter { purpose == null || purpose == "ALL" || it.purpose == purpose }
    }

    fun addActionCard(card: ActionCard) = synchronized(lock) {
        actionCards.removeAll { it.id == card.id }
        actionCards.add(card)
    }

    /** Cards the applicant has not answered yet. */
    fun actionCards(): List<ActionCard> = synchronized(lock) {
        actionCards.filter { it.id !in pingbacks }
    }

    fun pingback(id: String): Boolean = synchronized(lock) {
        if (actionCards.none { it.id == id }) return false
        if (id !in pingbacks) pingbacks.add(id)
        true
    }

    fun addResume(resume: Resume) = synchronized(lock) {
        resumes.removeAll { it.id == resume.id }
        resumes.add(resume)
    }

    /** A new resume, not published yet and with no title; its id. */
    fun createResume(): String = synchronized(lock) {
        UUID.randomUUID().toString().also { id -> resumes.add(Resume(id, title = "", updatedAt = SERVER_TIME.format(OffsetDateTime.now()))) }
    }

    /** Sets the key skills of the resume [id]; false when there is no such resume. */
    fun updateResumeSkills(id: String, skills: List<String>): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(skillSet = skills)
        index >= 0
    }

    /** Sets the professional roles (their ids) of the resume [id]; false when there is no such resume. */
    fun updateResumeProfessionalRoles(id: String, roleIds: List<String>): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(professionalRoleIds = roleIds)
        index >= 0
    }

    /** Publishes (renews) the resume [id] now; it can be renewed again in four hours. False when there is none. */
    fun publishResume(id: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        val now = OffsetDateTime.now()
        if (index >= 0) resumes[index] = resumes[index].copy(
            status = "published", canPublishOrUpdate = false,
            updatedAt = SERVER_TIME.format(now), nextPublishAt = SERVER_TIME.format(now.plusHours(4)),
        )
        index >= 0
    }

    fun deleteResume(id: String): Boolean = synchronized(lock) { resumes.removeAll { it.id == id } }

    /** Makes [photoId] the photo of the resume [id]; false when there is no such resume. */
    fun updateResumePhoto(id: String, photoId: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(photoId = photoId)
        index >= 0
    }

    /** Sets the education level of the resume [id] to the level [levelId]; false when there is no such resume. */
    fun updateResumeEducationLevel(id: String, levelId: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(educationLevelId = levelId)
        index >= 0
    }

    /** Sets the wished salary of the resume [id]; false when there is no such resume. */
    fun updateResumeSalary(id: String, amount: Int, currency: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(salary = amount to currency)
        index >= 0
    }

    /** Sets who may see the resume [id] to [access]; false when there is no such resume. */
    fun updateResumeAccess(id: String, access: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(access = access)
        index >= 0
    }

    /** Removes the video about the applicant from the resume [id]; false when it has none. */
    fun deleteResumeVideo(id: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id && it.videoId != null }
        if (index >= 0) resumes[index] = resumes[index].copy(videoId = null)
        index >= 0
    }

    /** The applicant's resumes, last updated first. */
    fun resumes(): List<Resume> = synchronized(lock) {
        resumes.sortedByDescending { it.updatedAt }
    }

    fun addUser(user: User) = synchronized(lock) {
        users.removeAll { it.id == user.id }
        users.add(user)
    }

    /** A job search status users may choose, by id, with its shown name. */
    fun addJobSearchStatus(id: String, name: String) = synchronized(lock) { jobSearchStatuses[id] = name }

    fun jobSearchStatusName(id: String): String? = synchronized(lock) { jobSearchStatuses[id] }

    /** The job search statuses users may choose, by id, with their shown names, in the order added. */
    fun jobSearchStatuses(): Map<String, String> = synchronized(lock) { LinkedHashMap(jobSearchStatuses) }

    /** Adds an entry (id, shown name) to the id-name dictionary [dictionary] ("gender", "relocation_type"...). */
    fun addDictionaryEntry(dictionary: String, id: String, name: String) = synchronized(lock) {
        dictionaries.getOrPut(dictionary) { linkedMapOf() }[id] = name
    }

    /** The entries of the id-name dictionary [dictionary], in the order added; null when there is no such dictionary. */
    fun dictionary(dictionary: String): Map<String, String>? = synchronized(lock) { dictionaries[dictionary]?.let { LinkedHashMap(it) } }

    /**
     * The employers the signed-in applicant responded to, latest response first, one entry an
     * employer with the vacancy and the response; null when nobody is signed in.
     */
    fun possibleJobOffers(): List<Pair<Vacancy, Negotiation>>? = synchronized(lock) {
        signedInUser() ?: return null
        negotiations.asReversed()
            .mapNotNull { negotiation -> vacancies.firstOrNull { it.id == negotiation.vacancyId }?.let { it to negotiation } }
            .distinctBy { (vacancy, _) -> vacancy.employerId }
    }

    /** Marks the job search status question on [trigger] read for the signed-in user; false when nobody is signed in. */
    fun markJobSearchStatusRead(trigger: String): Boolean = synchronized(lock) {
        val user = signedInUser() ?: return false
        jobSearchStatusReads.add(user.id to trigger)
    }

    /**
     * Whether the signed-in user is asked for the job search status on [trigger]: while no status
     * is chosen ("not_specified" counts as none) and the question on that trigger was not marked
     * read. Null when nobody is signed in.
     */
    fun jobSearchStatusNeedsUpdate(trigger: String): Boolean? = synchronized(lock) {
        val user = signedInUser() ?: return null
        val chosen = user.jobSearchStatusId != null && user.jobSearchStatusId != "not_specified"
        !chosen && (user.id to trigger) !in jobSearchStatusReads
    }

    /**
     * Signs in the account with this login and its password, or the sign-in code last sent for the
     * login (used up then); false when none matches.
     */
    fun signIn(login: String, password: String): Boolean = synchronized(lock) {
        val byCode = password.isNotEmpty() && authCodes[login] == password
        val user = users.firstOrNull { it.login == login && (it.password == password || byCode) } ?: return false
        if (byCode) authCodes.remove(login)
        signedInId = user.id
        true
    }

    /** Sends a new sign-in code to the account with this login; null when no account has it. */
    fun sendAuthCode(login: String): String? = synchronized(lock) {
        users.firstOrNull { it.login == login } ?: return null
        (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }.also { authCodes[login] = it }
    }

    /** The last sign-in code sent for [login] and not used yet. */
    fun authCode(login: String): String? = synchronized(lock) { authCodes[login] }

    /** The kinds of account of the login: an applicant's for an account's own, none for another. */
    fun userTypes(login: String): List<String> = synchronized(lock) {
        if (users.any { it.login == login }) listOf("applicant") else emptyList()
    }

    /** Signs out; false when nobody was signed in. */
    fun signOut(): Boolean = synchronized(lock) {
        (signedInId != null).also { signedInId = null }
    }

    fun signedInUser(): User? = synchronized(lock) { users.firstOrNull { it.id == signedInId } }

    private val notificationSettings = linkedMapOf<String, NotificationSetting>()

    /** Adds a notification channel, or puts [setting] in the place of the one with its id. */
    fun addNotificationSetting(setting: NotificationSetting) = synchronized(lock) { notificationSettings[setting.id] = setting }

    fun notificationSettings(): List<NotificationSetting> = synchronized(lock) { notificationSettings.values.toList() }

    /** Turns a subscription of a channel on or off; false when the channel or subscription is unknown. */
    fun setNotificationSubscription(settingId: String, subscriptionId: String, enabled: Boolean): Boolean = synchronized(lock) {
        val setting = notificationSettings[settingId]
        if (setting == null || subscriptionId !in setting.subscriptions) return false
        notificationSettings[settingId] = setting.copy(subscriptions = setting.subscriptions + (subscriptionId to enabled))
        true
    }

    private val skillLevels = linkedMapOf<String, String>()

    private val verificationMethods = mutableListOf<VerificationMethod>()

    /** Adds a verification method found for the applicant, after those added before. */
    fun addVerificationMethod(method: VerificationMethod) = synchronized(lock) { verificationMethods.add(method) }

    fun verificationMethods(): List<VerificationMethod> = synchronized(lock) { verificationMethods.toList() }

    private val verifiableSkills = mutableListOf<VerifiableSkill>()

    fun addVerifiableSkill(skill: VerifiableSkill) = synchronized(lock) { verifiableSkills.add(skill) }

    fun verifiableSkills(): List<VerifiableSkill> = synchronized(lock) { verifiableSkills.toList() }

    /** Keeps the level chosen for each skill, by skill id; a later level replaces an earlier one. */
    fun setSkillLevels(levels: List<Pair<String, String>>) = synchronized(lock) { skillLevels.putAll(levels) }

    /** The levels chosen so far, by skill id. */
    fun skillLevels(): Map<String, String> = synchronized(lock) { LinkedHashMap(skillLevels) }

    /** The signed-in user's responses streak (responses sent, the goal); none when not set. */
    @Volatile
    var responsesStreak: Pair<Int, Int>? = null

    fun addEvaluation(evaluation: Evaluation) = synchronized(lock) { evaluations.add(evaluation) }

    /** The employers the signed-in user can rate; null while nobody is signed in. */
    fun evaluations(): List<Evaluation>? = synchronized(lock) {
        val userId = signedInId ?: return null
        evaluations.filter { it.userId == userId }
    }

    fun addReview(review: Review) = synchronized(lock) { reviews.add(review) }

    /**
     * The signed-in user's new review of the employer [employerId] (named as in the user's evaluations or the vacancies):
     * the employer leaves the user's evaluations, and the mean of [ratings] joins the employer's ratings. Null while
     * nobody is signed in.
     */
    fun addEmployerReview(employerId: String, position: String, ratings: Map<String, Int>): Review? = synchronized(lock) {
        val userId = signedInId ?: return null
        val evaluation = evaluations.firstOrNull { it.userId == userId && it.employerId == employerId }
        val name = evaluation?.employerName ?: vacancies.firstOrNull { it.employerId == employerId }?.employerName ?: employerId
        evaluation?.let(evaluations::remove)
        val known = employerReviews(employerId)
        employerReviews[employerId] = known.copy(ratings = known.ratings + ratings.values.average().toFloat(), open = true)
        employerRatings += employerId to ratings
        Review(userId, "review-${reviews.size + 1}", name, position).also { reviews.add(it) }
    }

    /** The ratings of each review sent, by the employer's id, in the order they came. */
    val employerRatings = mutableListOf<Pair<String, Map<String, Int>>>()

    fun setEmployerReviews(reviews: EmployerReviews) = synchronized(lock) { employerReviews[reviews.employerId] = reviews }

    /** The employer's reviews; none rated and not open for an employer the store doesn't hold. */
    fun employerReviews(employerId: String): EmployerReviews = synchronized(lock) {
        employerReviews[employerId] ?: EmployerReviews(employerId, emptyList(), open = false)
    }

    /** The reviews the signed-in user left, newest first; null while nobody is signed in. */
    fun reviews(): List<Review>? = synchronized(lock) {
        val userId = signedInId ?: return null
        reviews.filter { it.userId == userId }.asReversed()
    }

    /**
     * Saves what is given over the signed-in user's data; null when nobody is signed in. A status
     * that is not known is refused.
     */
    fun updateSignedInUser(phone: String?, jobSearchStatusId: String?, resumesCount: Int?, now: String): User? = synchronized(lock) {
        val user = signedInUser() ?: return null
        require(jobSearchStatusId == null || jobSearchStatusId in jobSearchStatuses) { "Unknown job search status $jobSearchStatusId" }
        val statusChanged = jobSearchStatusId != null && jobSearchStatusId != user.jobSearchStatusId
        val updated = user.copy(
            phone = phone ?: user.phone,
            phoneConfirmed = if (phone != null && phone != user.phone) false else user.phoneConfirmed,
            jobSearchStatusId = jobSearchStatusId ?: user.jobSearchStatusId,
            jobSearchStatusChangedAt = if (statusChanged) now else user.jobSearchStatusChangedAt,
            resumesCount = resumesCount ?: user.resumesCount,
        )
        users[users.indexOf(user)] = updated
        updated
    }

    /** Sends a new code by SMS to [phone] for the signed-in user; null when nobody is signed in. */
    fun sendSmsCode(phone: String): String? = synchronized(lock) {
        if (signedInId == null) return null
        (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }.also { smsCodes[phone] = it }
    }

    /** The last code sent to [phone] and not used yet. */
    fun smsCode(phone: String): String? = synchronized(lock) { smsCodes[phone] }

    /**
     * Confirms [phone] as the signed-in user's when [code] is the one sent to it; the code is used
     * up.
     */
    fun confirmPhone(phone: String, code: String): Boolean = synchronized(lock) {
        val user = signedInUser() ?: return false
        if (smsCodes[phone] != code) return false
        smsCodes.remove(phone)
        users[users.indexOf(user)] = user.copy(phone = phone, phoneConfirmed = true)
        true
    }

    /**
     * Sends the signed-in user a mail to verify the e-mail; with [resend], only after a first one.
     */
    fun sendEmailVerification(resend: Boolean): Boolean = synchronized(lock) {
        val user = signedInUser() ?: return false
        if (user.email == null || (resend && user.id !in emailVerifications)) return false
        emailVerifications.add(user.id)
        true
    }

    /** Turns the experiment with this key on for every client. */
    fun enableExperiment(key: String) = synchronized(lock) { experiments.add(key) }

    fun experiments(): List<String> = synchronized(lock) { experiments.toList() }

    /** Issues the signed-in user a one-time sign-in key and keeps it; null when nobody is signed in. */
    fun newAutologinKey(): String? = synchronized(lock) {
        if (signedInId == null) null else UUID.randomUUID().toString().also(autologinKeys::add)
    }
    /**
     * HH PRO's tariff on offer to a signed-in applicant: its id, its price as shown, whether it can be bought now, the
     * days a payment covers, the services it gives and the questions asked about it with their answers.
     */
    @Serializable
    data class ProTariff(
        val id: String,
        val price: String,
        val available: Boolean = true,
        val periodDays: Long = 30,
        val services: List<ProService> = emptyList(),
        val faq: List<Pair<String, String>> = emptyList(),
    )

    /** A service of an HH PRO tariff: its type, title and what it gives. */
    @Serializable
    data class ProService(val type: String, val title: String, val description: String)

    /** The HH PRO tariff on offer; none: HH PRO is not offered. */
    @Volatile
    var proTariff: ProTariff? = null

    /** HH PRO payments started, by order code: the tariff paid for and whether the payment went through. */
    private val proOrders = LinkedHashMap<String, Pair<String, Boolean>>()

    /** The HH PRO subscription a paid order gave the applicant; none before. */
    @Volatile
    var proSubscriptionId: String? = null

    /** Starts paying for HH PRO's [tariffId]; the new order's code. */
    fun startProPayment(tariffId: String): String = synchronized(lock) {
        "pro-${proOrders.size + 1}".also { proOrders[it] = tariffId to false }
    }

    /** The payment page took the money for order [code]: the applicant gets the subscription. */
    fun payProOrder(code: String) = synchronized(lock) {
        proOrders[code]?.let { (tariffId, _) ->
            proOrders[code] = tariffId to true
            proSubscriptionId = "sub-$code"
            proSubscriptionActive = true
            proSubscriptionStartedAt = OffsetDateTime.now()
        }
    }

    /** When the HH PRO subscription was paid for; its paid period runs for the tariff's days from then. */
    @Volatile
    var proSubscriptionStartedAt: OffsetDateTime = OffsetDateTime.now()

    /** The end of the subscription's paid period. */
    fun proSubscriptionEnd(): OffsetDateTime = proSubscriptionStartedAt.plusDays(proTariff?.periodDays ?: 0)

    /** A subscription renews while it is not cancelled; a cancelled one expires once its paid period is over. */
    fun isProSubscriptionExpired(): Boolean = !proSubscriptionActive && !OffsetDateTime.now().isBefore(proSubscriptionEnd())

    /** Whether the HH PRO subscription renews; false once the applicant cancelled it. */
    @Volatile
    var proSubscriptionActive: Boolean = true

    /** Whether order [code] is paid; null for an unknown order. */
    fun isProOrderPaid(code: String): Boolean? = synchronized(lock) { proOrders[code]?.second }

    /** A chat's message: its id, text, when it was written (ms), its author ([ME] for the applicant), the local id it was sent with, whether it was edited, the metadata it came with, the file attached. */
    @Serializable
    data class ChatMessageEntry(
        val id: Long,
        val text: String,
        val createdAt: Long,
        val authorId: String,
        val localId: String? = null,
        val edited: Boolean = false,
        val metadata: JsonObject? = null,
        val actions: JsonObject? = null,
        val file: ChatFile? = null,
    ) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("text", text)
            put("created_at", createdAt)
            put("author_id", authorId)
            localId?.let { put("local_id", it) }
            put("edited", edited)
            actions?.let { put("actions", it) }
            file?.let { put("attachment", it.toJson()) }
        }
    }

    /** A file uploaded to a chat: its id, name and size in bytes. */
    @Serializable
    data class ChatFile(val id: String, val name: String, val size: Int) {
        fun toJson(): JsonObject = buildJsonObject {
            put("id", id)
            put("name", name)
            put("size", size)
        }
    }

    private val chatUploads = mutableMapOf<Pair<String, String>, ChatFile>()

    /** The applicant uploads the file [name] of [bytes] to the chat [alias]; its id, or null when there is no such chat. */
    fun uploadChatFile(alias: String, name: String, bytes: ByteArray): String? = synchronized(lock) {
        if (!chats.containsKey(alias)) return null
        val id = "upload${chatUploads.size + 1}"
        chatFiles[alias to id] = bytes
        chatUploads[alias to id] = ChatFile(id, name, bytes.size)
        id
    }

    private val chatMessages = mutableMapOf<String, MutableList<ChatMessageEntry>>()
    private val chatLastRead = mutableMapOf<String, Long>()
    private val chatLeft = mutableSetOf<String>()
    private val chatQuickReplies = mutableMapOf<String, JsonArray>()
    private val chatFiles = mutableMapOf<Pair<String, String>, ByteArray>()
    private val testResults = mutableMapOf<String, String>()
    private var nextChatMessageId = 1L

    /** The links the link check calls unsafe. */
    val unsafeLinks: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Told of each change of a chat: its alias, the kind (new_message, reload_chat) and the message's id, if any. */
    @Volatile
    var chatChanged: ((alias: String, type: String, messageId: Long?) -> Unit)? = null

    /** The events raised in the chats, as (alias, event) pairs, in the order they came. */
    val chatEvents: MutableList<Pair<String, JsonObject>> = CopyOnWriteArrayList()

    /** Adds the message [text] of the participant [authorId] to the chat [alias], with the buttons [actions] under it; its id. */
    fun addChatMessage(
        alias: String, authorId: String, text: String, createdAt: Long = System.currentTimeMillis(), actions: JsonObject? = null,
    ): Long =
        synchronized(lock) {
            val entry = ChatMessageEntry(nextChatMessageId++, text, createdAt, authorId, actions = actions)
            chatMessages.getOrPut(alias) { mutableListOf() }.add(entry)
            chats[alias]?.let { chats[alias] = it.copy(lastMessage = text, lastMessageTime = createdAt, unreadCount = it.unreadCount + if (authorId == ME) 0 else 1) }
            entry.id
        }.also { chatChanged?.invoke(alias, "new_message", it) }

    /** The chat's messages, oldest first, and the last one the applicant read; null when there is no such chat. */
    fun chatMessages(alias: String): Pair<List<ChatMessageEntry>, Long?>? = synchronized(lock) {
        if (!chats.containsKey(alias)) null else chatMessages[alias].orEmpty().sortedBy { it.createdAt }.toList() to chatLastRead[alias]
    }

    /** The applicant writes [text] to the chat [alias]: once for a [localId] sent again; null when there is no chat or the applicant left it. */
    fun postChatMessage(alias: String, text: String, localId: String?, metadata: JsonObject?, uploadId: String? = null): ChatMessageEntry? = synchronized(lock) {
        if (!chats.containsKey(alias) || alias in chatLeft) return null
        val file = uploadId?.let { chatUploads[alias to it] ?: return null }
        val messages = chatMessages.getOrPut(alias) { mutableListOf() }
        messages.firstOrNull { localId != null && it.localId == localId }?.let { return it }
        val entry = ChatMessageEntry(nextChatMessageId++, text, System.currentTimeMillis(), ME, localId, metadata = metadata, file = file)
        messages.add(entry)
        chats[alias] = chats.getValue(alias).copy(lastMessage = text, lastMessageTime = entry.createdAt)
        entry
    }?.also { chatChanged?.invoke(alias, "new_message", it.id) }

    /** Gives the applicant's message [id] of the chat [alias] the new [text]; null when there is no such message of the applicant. */
    fun editChatMessage(alias: String, id: Long, text: String): ChatMessageEntry? = synchronized(lock) {
        val messages = chatMessages[alias] ?: return null
        val index = messages.indexOfFirst { it.id == id && it.authorId == ME }
        if (index < 0) return null
        messages[index].copy(text = text, edited = true).also { messages[index] = it }
    }

    /** The applicant has read the chat up to the message [id]; false when there is no such chat. */
    fun markChatRead(alias: String, id: Long): Boolean = synchronized(lock) {
        val chat = chats[alias] ?: return false
        chatLastRead[alias] = maxOf(id, chatLastRead[alias] ?: 0L)
        chats[alias] = chat.copy(unreadCount = chatMessages[alias].orEmpty().count { it.authorId != ME && it.id > chatLastRead.getValue(alias) })
        true
    }.also { if (it) chatChanged?.invoke(alias, "reload_chat", null) }

    /** The applicant leaves the chat [alias]; false when there is no such chat. */
    fun leaveChat(alias: String): Boolean = synchronized(lock) { chats.containsKey(alias).also { if (it) chatLeft.add(alias) } }
        .also { if (it) chatChanged?.invoke(alias, "reload_chat", null) }

    fun hasLeftChat(alias: String): Boolean = synchronized(lock) { alias in chatLeft }

    /** Offers the quick replies [replies] (each with quick_reply_id, quick_reply_text, ...) in the chat [alias]. */
    fun setChatQuickReplies(alias: String, replies: JsonArray) = synchronized(lock) { chatQuickReplies[alias] = replies }

    fun chatQuickReplies(alias: String): JsonArray = synchronized(lock) { chatQuickReplies[alias] ?: JsonArray(emptyList()) }

    /** Attaches the file [fileId] with [bytes] to the chat [alias]. */
    fun addChatFile(alias: String, fileId: String, bytes: ByteArray) = synchronized(lock) { chatFiles[alias to fileId] = bytes }

    fun chatFile(alias: String, fileId: String): ByteArray? = synchronized(lock) { chatFiles[alias to fileId] }

    /** Where the result of the test of the response [negotiationId] is shown. */
    fun setTestResult(negotiationId: String, url: String) = synchronized(lock) { testResults[negotiationId] = url }

    fun testResult(negotiationId: String): String? = synchronized(lock) { testResults[negotiationId] }

    /**
     * What paying for a service offers: its packages and periods, each price under the key its
     * service, packages and period make (RESUME_AUDIT_M1), the currency, and the payment methods
     * (their titles by type); the service's title; whether a paid order waits for the applicant's request
     * before its work starts.
     */
    @Serializable
    data class ServiceOffer(
        val packages: List<String>,
        val periods: List<String>,
        val prices: Map<String, Double>,
        val currency: String = "RUR",
        val paymentMethods: List<String> = listOf("bank_card"),
        val title: String = "",
        val paymentMethodTitles: Map<String, String> = emptyMap(),
        val requestNeeded: Boolean = false,
    )

    /** A promocode of a service: the price it gives (or [free]), and the package it applies to. */
    @Serializable
    data class Promocode(val price: Double?, val free: Boolean = false, val packageId: String? = null, val description: String? = null)

    private val serviceOffers = HashMap<String, ServiceOffer>()
    private val promocodes = HashMap<Pair<String, String>, Promocode>()

    /**
     * An order of the service [serviceId]: the landing's package bought in its place, the packages chosen, the
     * mentor's service it buys (a marketplace order), whether it is paid, and the applicant's request for it (its
     * fields by name) once sent.
     */
    data class ServiceOrder(
        val serviceId: String,
        val packageId: String? = null,
        val packages: List<String> = emptyList(),
        val mentorServiceId: String? = null,
        val paid: Boolean = false,
        val request: Map<String, String>? = null,
    )

    /** Service orders by code. */
    private val serviceOrders = LinkedHashMap<String, ServiceOrder>()

    fun addServiceOffer(serviceId: String, offer: ServiceOffer) = synchronized(lock) { serviceOffers[serviceId] = offer }

    fun serviceOffer(serviceId: String): ServiceOffer? = synchronized(lock) { serviceOffers[serviceId] }

    fun addPromocode(serviceId: String, code: String, promocode: Promocode) = synchronized(lock) {
        promocodes[serviceId to code] = promocode
    }

    fun promocode(serviceId: String, code: String): Promocode? = synchronized(lock) { promocodes[serviceId to code] }

    /** Whether a promocode of the service may be entered: it has any. */
    fun hasPromocodes(serviceId: String): Boolean = synchronized(lock) { promocodes.keys.any { it.first == serviceId } }

    /** Orders [order] at [price]: the new order's code. A free order is paid at once. */
    fun startServiceOrder(price: Double, order: ServiceOrder = ServiceOrder("")): String = synchronized(lock) {
        "order-${serviceOrders.size + 1}".also { serviceOrders[it] = order.copy(paid = price == 0.0) }
    }

    /** The payment page took the money for service order [code]. */
    fun payServiceOrder(code: String) = synchronized(lock) {
        serviceOrders[code]?.let { serviceOrders[code] = it.copy(paid = true) }
    }

    /** Whether service order [code] is paid; null for an unknown order. */
    fun isServiceOrderPaid(code: String): Boolean? = synchronized(lock) { serviceOrders[code]?.paid }

    fun serviceOrder(code: String): ServiceOrder? = synchronized(lock) { serviceOrders[code] }

    /** The codes of the active orders of the service [serviceId] (paid, their work not done yet), oldest first. */
    fun activeServiceOrders(serviceId: String): List<String> = synchronized(lock) {
        serviceOrders.filter { (code, order) -> order.paid && order.serviceId == serviceId && serviceOrderWork[code]?.second == null }.keys.toList()
    }

    /** The applicant sends the [request] of the paid order [code]; false for an unknown or unpaid order. */
    fun sendServiceOrderRequest(code: String, request: Map<String, String>): Boolean = synchronized(lock) {
        val order = serviceOrders[code]?.takeIf { it.paid } ?: return false
        serviceOrders[code] = order.copy(request = request)
        true
    }

    /** The work on service orders by code: the day it is due (yyyy-MM-dd) and, once done, the expert's comment. */
    private val serviceOrderWork = HashMap<String, Pair<String?, String?>>()

    /** The work on paid order [code] is due on [dueDate]. */
    fun scheduleServiceOrder(code: String, dueDate: String) = synchronized(lock) {
        serviceOrderWork[code] = dueDate to serviceOrderWork[code]?.second
    }

    /** The work on order [code] is done, with the expert's [htmlComment]. */
    fun finishServiceOrder(code: String, htmlComment: String) = synchronized(lock) {
        serviceOrderWork[code] = serviceOrderWork[code]?.first to htmlComment
    }

    /** Order [code]'s work: its due day and comment; null for an unknown order, or one not paid (no work is under way). */
    fun serviceOrderWork(code: String): Pair<String?, String?>? = synchronized(lock) {
        if (serviceOrders[code]?.paid == true) serviceOrderWork[code] ?: (null to null) else null
    }

    /** A step of the resume wizard: its screen's id and the fields it shows. */
    @Serializable
    data class CompletionStep(val screenId: String, val fieldOptions: Map<String, Boolean> = emptyMap())

    /** What a resume field allows: whether it must be filled, and the values it may not hold. */
    data class FieldCondition(val required: Boolean = false, val notIn: List<String>? = null)

    /** The wizard's steps by resume id; under null, a new resume's. */
    private val completionSteps = HashMap<String?, List<CompletionStep>>()

    /** The conditions of the resume fields, by the field's key. */
    val resumeConditions = LinkedHashMap<String, FieldCondition>()

    fun setCompletionSteps(resumeId: String?, steps: List<CompletionStep>) = synchronized(lock) { completionSteps[resumeId] = steps }

    /** The wizard's steps for the resume [resumeId] (null: a new one); null when there is no such resume. */
    fun completionSteps(resumeId: String?): List<CompletionStep>? = synchronized(lock) {
        if (resumeId != null && resumes.none { it.id == resumeId }) null else completionSteps[resumeId].orEmpty()
    }

    /** Sets the title of the resume [id]; false when there is no such resume. */
    fun updateResumeTitle(id: String, title: String): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(title = title)
        index >= 0
    }

    /** Sets the institutions (name and year) the resume [id] names; false when there is no such resume. */
    fun updateResumePrimaryEducation(id: String, items: List<Pair<String, Int>>): Boolean = synchronized(lock) {
        val index = resumes.indexOfFirst { it.id == id }
        if (index >= 0) resumes[index] = resumes[index].copy(primaryEducation = items)
        index >= 0
    }

    private val autosearchSubscriptions = mutableSetOf<String>()

    /** The signed-in user's autosearch [id]; null when it is not theirs or nobody is signed in. */
    fun autosearch(id: String): JsonObject? = autosearches()?.firstOrNull { (it["id"] as? JsonPrimitive)?.content == id }

    /** Changes the user's autosearch [id]: its [name] or its e-mail [subscription], when given; false when it is not theirs. */
    fun changeAutosearch(id: String, name: String?, subscription: Boolean?): Boolean = synchronized(lock) {
        val user = signedInUser() ?: return false
        val index = autosearches.indexOfFirst { it.id == id && it.userId == user.id }
        if (index < 0) return false
        name?.let { autosearches[index] = autosearches[index].copy(name = it) }
        subscription?.let { if (it) autosearchSubscriptions.add(id) else autosearchSubscriptions.remove(id) }
        true
    }

    /** Deletes the user's autosearch [id]; false when it is not theirs. */
    fun deleteAutosearch(id: String): Boolean = synchronized(lock) {
        val user = signedInUser() ?: return false
        autosearchSubscriptions.remove(id)
        autosearches.removeAll { it.id == id && it.userId == user.id }
    }

    /**
     * The employers of the stored vacancies whose name holds [text] in [areaIds] (any when empty), each with its
     * count of open vacancies there; by that count or by name for [sortBy], at most [perPage] of them.
     */
    fun employers(text: String, areaIds: List<String>, perPage: Int?, onlyWithVacancies: Boolean, sortBy: String?): Pair<Int, List<JsonObject>> =
        synchronized(lock) {
            val needle = text.lowercase()
            val found = vacancies.filter { it.employerName.lowercase().contains(needle) }
                .groupBy { it.employerId }
                .map { (id, all) -> Triple(id, all.first().employerName, all.count { areaIds.isEmpty() || it.areaId in areaIds }) }
                .filter { !onlyWithVacancies || it.third > 0 }
                .let { list -> if (sortBy == "by_vacancies_open") list.sortedByDescending { it.third } else list.sortedBy { it.second } }
            found.size to found.take(perPage ?: found.size).map { (id, name, open) -> employerJson(id, name, open) }
        }

    /** The employer [id] of the stored vacancies; null when none is theirs. */
    fun employer(id: String): JsonObject? = synchronized(lock) {
        val own = vacancies.filter { it.employerId == id }
        val name = own.firstOrNull()?.employerName ?: employerProfiles[id]?.name ?: return null
        employerJson(id, name, own.size)
    }

    private fun employerJson(id: String, name: String, openVacancies: Int) = buildJsonObject {
        put("id", id)
        put("name", name)
        put("vacancies_url", "/vacancies?employer_id=$id")
        put("alternate_url", "https://jobsite.example/employer/$id")
        put("open_vacancies", openVacancies)
        put("blacklisted", id in hidden[Hidden.EMPLOYER].orEmpty())
        put("complaint_about_employer", buildJsonObject { put("exists", hasComplaint(id)) })
        employerProfiles[id]?.let { profile ->
            put("description", profile.description)
            profile.siteUrl?.let { put("site_url", it) }
            profile.type?.let { put("type", it) }
            put("trusted", profile.trusted)
            profile.areaName?.let { area -> put("area", buildJsonObject { put("name", area) }) }
        }
    }

    /** The vacancies the applicant put in the favorites, newest first. */
    fun favoriteVacancies(): List<Vacancy> = synchronized(lock) {
        vacancies.filter { it.id in favoriteVacancyIds }.sortedByDescending { it.publishedAt }
    }

    /** The chat [alias], null when there is none. */
    fun chat(alias: String): ChatEntry? = synchronized(lock) { chats[alias] }

    /** The response whose chat is [alias], null when the chat is no response's. */
    fun chatNegotiation(alias: String): Negotiation? = synchronized(lock) { negotiations.firstOrNull { it.chatId == alias } }

    private val analyticsEvents = mutableListOf<Map<String, List<String>>>()

    /** Keeps an internal analytics event's parameters, each with all the values it was sent with. */
    fun recordAnalyticsEvent(params: Map<String, List<String>>) {
        synchronized(lock) { analyticsEvents.add(params) }
    }

    /** The internal analytics events received, oldest first. */
    fun analyticsEvents(): List<Map<String, List<String>>> = synchronized(lock) { analyticsEvents.toList() }

    /**
     * The profile fields' edit conditions by field literal ("first_name"...): whether a field is
     * required, its length and count bounds, as the profile is answered with them.
     */
    val profileConditions: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()

    /** What an employer's page tells of it beyond its vacancies: its description, site, kind (as the server names kinds), city, whether it is verified. */
    @Serializable
    data class EmployerProfile(
        val id: String,
        val name: String,
        val description: String = "",
        val siteUrl: String? = null,
        val type: String? = null,
        val areaName: String? = null,
        val trusted: Boolean = false,
    )

    private val employerProfiles = mutableMapOf<String, EmployerProfile>()

    /** Keeps [profile] for its employer's page. */
    fun addEmployerProfile(profile: EmployerProfile) = synchronized(lock) { employerProfiles[profile.id] = profile }

    /** A mentor of the marketplace: the purposes they serve, their categories and lowest price. */
    @Serializable
    data class Mentor(
        val id: String,
        val name: String,
        val position: String = "",
        val description: String = "",
        val purposeIds: List<String> = emptyList(),
        val categoryIds: List<String> = emptyList(),
        val rating: Double? = null,
        val reviewCount: Int = 0,
        val minPrice: Int? = null,
        val photoUrl: String = "",
        val about: String = "",
        val services: List<MentorServiceOffer> = emptyList(),
        val reviews: List<MentorReview> = emptyList(),
    )

    /** One of a mentor's services and its price. */
    @Serializable
    data class MentorServiceOffer(val id: String, val name: String, val price: Int)

    /** A review of a mentor: its author, date (yyyy-MM-dd), rating and text. */
    @Serializable
    data class MentorReview(val author: String, val date: String, val rating: Double, val text: String)

    private val mentors = mutableListOf<Mentor>()

    fun findMentor(id: String): Mentor? = synchronized(lock) { mentors.firstOrNull { it.id == id } }

    /** The price of the mentor's service [serviceId]; null when no mentor offers it. */
    fun mentorServicePrice(serviceId: String): Int? = synchronized(lock) {
        mentors.flatMap { it.services }.firstOrNull { it.id == serviceId }?.price
    }

    /** The marketplace's purposes and professional categories, id to name, in the order given. */
    val mentorPurposes = linkedMapOf<String, String>()
    val mentorCategories = linkedMapOf<String, String>()

    /** The marketplace's promo codes and the percent each takes off the prices. */
    val mentorPromocodes = mutableMapOf<String, Int>()

    fun addMentor(mentor: Mentor) = synchronized(lock) {
        mentors.removeAll { it.id == mentor.id }
        mentors.add(mentor)
    }

    /** The mentors of [purposeId] (any when null) working in any of [categoryIds] (any when empty). */
    fun findMentors(purposeId: String?, categoryIds: List<String>): List<Mentor> = synchronized(lock) {
        mentors.filter { mentor ->
            (purposeId == null || purposeId in mentor.purposeIds) &&
                (categoryIds.isEmpty() || mentor.categoryIds.any { it in categoryIds })
        }
    }

    /**
     * Up to [limit] key skills recommended for a resume beside its [chosen] ones (any letters' case):
     * the skills the vacancies ask for, those more vacancies ask for first; null when the resume
     * [resumeId] isn't known.
     */
    fun recommendedSkills(resumeId: String, chosen: List<String>, limit: Int): List<String>? = synchronized(lock) {
        if (resumes.none { it.id == resumeId }) return null
        vacancies.flatMap { it.keySkills.distinct() }
            .groupingBy { it }
            .eachCount()
            .entries
            .sortedByDescending { it.value }
            .map { it.key }
            .filter { skill -> chosen.none { it.equals(skill, ignoreCase = true) } }
            .take(limit)
    }

    /**
     * What the signed-in user may still do about the employer [employerId]: rate it while it is among the user's
     * evaluations (with their draft), or it was rated already when the user left a review of it; rate the interviews
     * of the user's responses to its vacancies; complain about it while the store knows it and the user hasn't. Null
     * while nobody is signed in.
     */
    fun reviewStatus(employerId: String): ReviewStatus? = synchronized(lock) {
        val userId = signedInId ?: return null
        val evaluation = evaluations.firstOrNull { it.userId == userId && it.employerId == employerId }
        val name = evaluation?.employerName ?: vacancies.firstOrNull { it.employerId == employerId }?.employerName
        val status = when {
            evaluation != null -> "employer_can_be_reviewed"
            reviews.any { it.userId == userId && it.employerName == name } -> "employer_already_reviewed"
            else -> "employer_cannot_be_reviewed"
        }
        val employerVacancies = vacancies.filter { it.employerId == employerId }.map { it.id }.toSet()
        val interviews = negotiations.filter { it.state == "interview" && it.vacancyId in employerVacancies }.map { it.id }
        ReviewStatus(status, name ?: employerId, evaluation?.hasDraftReview == true, interviews, complaintAvailable = name != null && !hasComplaint(employerId))
    }

    /** The answer of [reviewStatus]. */
    data class ReviewStatus(
        val employerStatus: String,
        val employerName: String,
        val hasDraftReview: Boolean,
        val interviewIds: List<String>,
        val complaintAvailable: Boolean,
    )

    companion object {
        /** How the vacancies' and autosearches' times are written, e.g. 2026-12-01T10:00:00+0300. */
        val SERVER_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

        const val CODE_LENGTH = 4

        /** The author of a chat's last message given without its author. */
        const val OTHER_SIDE = "other_side"

        /** The applicant's id as a chat's participant. */
        const val ME = "me"
        val random = SecureRandom()
        val TIMESTAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }
}
