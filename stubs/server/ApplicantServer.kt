// Stand-in for the app's API server, which can't be had: a small in-memory HTTP server on
// 127.0.0.1. It keeps what it is given in [ServerStore] and answers the routes the app's start
// calls: the remote settings, the experiments turned on, the journal's articles of a topic (paged), the vacancies (filtered, also by publication dates, and paged, suitable for a resume or similar to
// a vacancy; on the map, grouped in clusters of their places), the currencies dictionary, the areas dictionary (the areas tree, a city's districts, districts by id), the resume titles dictionary (the positions' names), the employers suggested for a text (those of the vacancies), the key skills recommended for a resume (those the vacancies ask for most), the universities suggested for a text, the faculties suggested for a text (of one university, when given), the specialities suggested for a text, the search suggestions (names of the vacancies holding the typed text), the saved searches (the signed-in user's, with their new vacancies; saving one), the action cards, the employers to rate, an employer's reviews rating, the reviews the user left (all, or one by its id; and a new one: its ratings count in the employer's rating), the responses streak, the chats (a page of them, the latest first; one's title, participants and messages, the applicant's messages, reads and events, quick replies, files, leaving one; the web socket's address, whose sockets hear of each chat's new message, read or left: ChatSocketServer) and calls to their administrator, the signed-in applicant's activity (401 for a guest) and the actions that raise it, resumes (all, those to merge, or one by id, and the subroles predicted for one, the employers who viewed one; making, publishing or deleting one, or its video; its new photo, education level, access, key skills, professional roles or wished salary) and profile (each account's own; 401 for a guest), the signed-in user
// (sign-in by login and password or by a code sent for the login, the kinds of account of a login, the job search status: its dictionary, when to ask for it and its change, phone confirmation by SMS code, e-mail
// verification), the push log, the notification settings (each channel's subscriptions, turning one on or off), the skills verification methods (paged), the skills that can be verified and the skill levels the applicant chose, the paid services and a service's FAQ, HH PRO's tariff, the sign-in link and the applicant's responses (to a vacancy, or one with its chat); nobody is
// signed in until a sign-in.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ApplicantServer(val store: ServerStore = ServerStore()) : AutoCloseable {

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The web socket beside it, which tells each open socket of the chats' changes. */
    val socket = ChatSocketServer()

    /** Host and port of the running server, for the app's API host setting. */
    val host: String
        get() = "127.0.0.1:${http.address.port}"

    /** Base URL of the running server, ending with '/'. */
    val url: String
        get() = "http://$host/"

    init {
        http.createContext("/") { exchange ->
            exchange.use { handle(it) }
        }
        store.chatChanged = { alias, type, messageId ->
            socket.push(buildJsonObject {
                put("type", type)
                put("chat_id", alias)
                messageId?.let { put("message_id", it) }
            }.toString())
        }
    }

    fun start(): ApplicantServer = apply {
        http.start()
        socket.start()
    }

    override fun close() {
        http.stop(0)
        socket.close()
    }

    /**
     * Requests are matched on method and path alone, and the Authorization header is never read:
     * whether a caller counts as signed in is one server-wide state in the store, set by
     * /oauth/token and cleared by its DELETE, so every client is treated as the same user. A
     * resource server under OAuth 2.0 instead authenticates each request by the bearer token that
     * request carries.
     */
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        store.requests.add("$method $path")
        exchange.responseHeaders.add("X-Request-ID", UUID.randomUUID().toString())
        when {
            method == "GET" && path == "/app_settings" -> appSettings(exchange)
            method == "GET" && path == "/vacancies" -> vacancies(exchange, query)
            method == "GET" && path == "/vacancies/map" -> mapVacancies(exchange, query)
            method == "POST" && path == "/skills/recommended" -> recommendedSkills(exchange)
            path == "/vacancies/blacklisted" || path.startsWith("/vacancies/blacklisted/") ||
                path == "/employers/blacklisted" || path.startsWith("/employers/blacklisted/") -> blacklist(exchange, method, path)
            method == "PUT" && path.startsWith("/vacancies/favorited/") -> {
                store.favoriteVacancyIds.add(path.removePrefix("/vacancies/favorited/"))
                send(exchange, 204, null)
            }
            method == "DELETE" && path.startsWith("/vacancies/favorited/") -> {
                store.favoriteVacancyIds.remove(path.removePrefix("/vacancies/favorited/"))
                send(exchange, 204, null)
            }
            method == "GET" && path == "/vacancies/favorited" -> favoriteVacancies(exchange, query)
            method == "GET" && path.startsWith("/vacancies/") -> vacancy(exchange, path.removePrefix("/vacancies/"))
            method == "POST" && path.startsWith("/vacancies/") && path.endsWith("/contacts_shown") -> {
                val vacancyId = path.removePrefix("/vacancies/").removeSuffix("/contacts_shown")
                val advContext = query["adv_context"] ?: return send(exchange, 400, error("bad_argument"))
                if (store.recordContactsShown(vacancyId, advContext)) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
            }
            method == "GET" && path == "/industries" -> send(exchange, 200, JsonArray(store.industries().map { it.toJson() }))
            method == "GET" && path.startsWith("/metro/") ->
                send(exchange, 200, JsonArray(store.metroLines(path.removePrefix("/metro/")).map { it.toJson() }))
            method == "GET" && path == "/professional_roles/categories" -> professionalCategories(exchange)
            method == "GET" && path == "/professional_roles" -> send(exchange, 200, JsonArray(store.professionalRoles().map { role ->
                buildJsonObject {
                    put("id", role.id)
                    put("name", role.name)
                }
            }))
            method == "GET" && path == "/areas" -> send(exchange, 200, JsonArray(store.areasTree()))
            method == "GET" && path.startsWith("/areas/") && path.endsWith("/districts") ->
                send(exchange, 200, JsonArray(store.districtsOf(path.removePrefix("/areas/").removeSuffix("/districts"))))
            method == "GET" && path == "/metro_stations" -> {
                val ids = exchange.requestURI.rawQuery.orEmpty().split('&')
                    .filter { it.startsWith("id=") }
                    .map { URLDecoder.decode(it.removePrefix("id="), "UTF-8") }
                send(exchange, 200, JsonArray(store.metroLinesOfStations(ids).map { it.toJson() }))
            }
            method == "GET" && path == "/districts" -> {
                val ids = exchange.requestURI.rawQuery.orEmpty().split('&')
                    .filter { it.startsWith("id=") }
                    .map { URLDecoder.decode(it.removePrefix("id="), "UTF-8") }
                send(exchange, 200, JsonArray(store.districtsByIds(ids)))
            }
            method == "GET" && path == "/suggests/vacancy_search_keyword" -> send(exchange, 200, buildJsonObject {
                val names = store.findVacancies(text = query["text"], areaId = null, salary = null).map { it.name }.distinct()
                put("items", JsonArray(names.take(SUGGEST_LIMIT).map { name -> buildJsonObject { put("text", name) } }))
            })
            method == "GET" && path == "/chats" -> chats(exchange, query)
            method == "GET" && path == "/websocket" -> send(exchange, 200, buildJsonObject { put("url", socket.url) })
            method == "GET" && path.startsWith("/chats/") && path.endsWith("/participants") ->
                store.chatParticipants(path.removePrefix("/chats/").removeSuffix("/participants"))
                    ?.let { people -> send(exchange, 200, JsonArray(people.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })) }
                    ?: send(exchange, 404, error("not_found"))
            path.startsWith("/chats/") && path.count { it == '/' } >= 3 && !path.endsWith("/notify_admin") -> chatMessages(exchange, method, path.removePrefix("/chats/"), query)
            method == "GET" && path.startsWith("/chats/") -> chat(exchange, path.removePrefix("/chats/"))
            method == "POST" && path.startsWith("/chats/") && path.endsWith("/notify_admin") ->
                if (store.notifyAdmin(path.removePrefix("/chats/").removeSuffix("/notify_admin"))) {
                    send(exchange, 204, null)
                } else {
                    send(exchange, 404, error("not_found"))
                }
            method == "GET" && path == "/action_cards" -> send(exchange, 200, actionCards())
            method == "GET" && path == "/articles" -> articles(exchange, query)
            method == "GET" && path == "/career_courses" -> careerCourses(exchange, query)
            method == "GET" && path.startsWith("/applicant_services/") && path.endsWith("/faq") ->
                store.applicantServiceFaq(path.removePrefix("/applicant_services/").removeSuffix("/faq"), query["host"])
                    ?.let { faq ->
                        send(exchange, 200, buildJsonObject {
                            put("how_it_works", JsonArray(faq.howItWorks.map { buildJsonObject { put("text", it) } }))
                            put("faq", JsonArray(faq.questions.map { (question, answer) ->
                                buildJsonObject {
                                    put("question", question)
                                    put("answer", answer)
                                }
                            }))
                        })
                    }
                    ?: send(exchange, 404, error("not_found"))
            method == "GET" && path.startsWith("/applicant_services/") && path.count { it == '/' } == 2 ->
                applicantServiceLanding(exchange, path.removePrefix("/applicant_services/"), query["host"])
            method == "GET" && path == "/applicant_services" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.applicantServices(query["host"]).map { service ->
                    buildJsonObject {
                        put("id", service.id)
                        put("name", service.name)
                        put("url", service.url)
                        service.description?.let { put("description", it) }
                        val orders = store.activeServiceOrders(service.id)
                        put("active", service.active || orders.isNotEmpty())
                        put("active_orders", JsonArray(orders.map { code ->
                            buildJsonObject { put("order_code", code); put("url", "${url}applicant-services/orders/${service.id}/$code") }
                        }))
                    }
                }))
            })
            method == "GET" && path == "/career_platform/professions/links" ->
                send(exchange, 200, store.findProfessionLinks(query["profession_name"])?.let { links ->
                    buildJsonObject {
                        put("profession_name", links.professionName)
                        links.calcUrl?.let { put("link_calc_url", it) }
                        links.analyticsUrl?.let { put("link_analytic_url", it) }
                        links.careerTrackUrl?.let { put("link_career_track", it) }
                        links.coursesUrl?.let { put("link_courses", it) }
                    }
                } ?: buildJsonObject {})
            method == "POST" && path.startsWith("/action_cards/") && path.endsWith("/pingback") -> {
                val id = path.removePrefix("/action_cards/").removeSuffix("/pingback")
                if (store.pingback(id)) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
            }
            method == "GET" && path == "/employer_evaluations" -> store.evaluations()
                ?.let { send(exchange, 200, evaluations(it)) }
                ?: send(exchange, 401, error("not_authorized"))
            method == "GET" && path.startsWith("/employers/") && path.endsWith("/review_status") ->
                reviewStatus(exchange, path.removePrefix("/employers/").removeSuffix("/review_status"))
            method == "GET" && path.startsWith("/employers/") && path.endsWith("/reviews/summary") ->
                send(exchange, 200, reviewsSummaryPage(store.employerReviews(path.removePrefix("/employers/").removeSuffix("/reviews/summary"))))
            method == "POST" && path == "/employer_reviews" -> employerReview(exchange)
            method == "POST" && path == "/complaints" -> readBody(exchange).let { body ->
                val code = store.addComplaint(body?.string("type").orEmpty(), body?.string("id").orEmpty(), body?.string("reason_id").orEmpty())
                send(exchange, code, if (code == 201) buildJsonObject { } else error("bad_argument"))
            }
            method == "GET" && path == "/employer_reviews/mine" -> store.reviews()
                ?.let { send(exchange, 200, reviews(it)) }
                ?: send(exchange, 401, error("not_authorized"))
            method == "GET" && path.startsWith("/employer_reviews/mine/") -> myReview(exchange, path.removePrefix("/employer_reviews/mine/"))
            method == "GET" && path.startsWith("/negotiations/") && path.endsWith("/test_result") ->
                store.testResult(path.removePrefix("/negotiations/").removeSuffix("/test_result"))
                    ?.let { send(exchange, 200, buildJsonObject { put("url", it) }) } ?: send(exchange, 404, error("not_found"))
            method == "GET" && path == "/link_safety" -> send(exchange, 200, buildJsonObject {
                put("status", if (query["url"] in store.unsafeLinks) "UNSAFE" else "SAFE")
            })
            method == "GET" && path == "/link_previews" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(listOfNotNull(query["url"]).map { url ->
                    buildJsonObject { put("url", url); put("is_success", true); put("title", url.substringAfter("://").substringBefore('/')) }
                }))
            })
            method == "GET" && path == "/negotiations/statistics" -> if (store.signedInUser() == null) {
                send(exchange, 401, error("not_authorized"))
            } else {
                send(exchange, 200, buildJsonObject {
                    val (total, new) = store.negotiationCounts()
                    put("total_count", total)
                    put("new_count", new)
                    store.responsesStreak?.let { (count, goal) ->
                        put("responses_streak", buildJsonObject { put("count", count); put("goal", goal) })
                    }
                })
            }
            method == "GET" && (path == "/negotiations" || path.startsWith("/negotiations/")) -> negotiations(exchange, path, query)
            method == "POST" && path == "/negotiations" -> createNegotiation(exchange)
            method == "DELETE" && path.startsWith("/negotiations/") -> changeNegotiation(exchange, path.removePrefix("/negotiations/"), store::deleteNegotiation)
            method == "POST" && path.startsWith("/negotiations/") && path.endsWith("/decline") ->
                changeNegotiation(exchange, path.removePrefix("/negotiations/").removeSuffix("/decline"), store::declineNegotiation)
            method == "GET" && path == "/saved_searches/vacancies" -> store.autosearches()
                ?.let { send(exchange, 200, buildJsonObject { put("items", JsonArray(it)) }) }
                ?: send(exchange, 401, error("not_authorized"))
            method == "POST" && path == "/saved_searches/vacancies" ->
                store.addAutosearch(query["name"].orEmpty(), query["text"].orEmpty(), query["area"])
                    ?.let { created -> send(exchange, 201, store.autosearches()!!.first { it.string("id") == created.id }) }
                    ?: send(exchange, 401, error("not_authorized"))
            method == "GET" && path == "/applicant/activity" ->
                if (store.signedInUser() == null) send(exchange, 401, error("not_authorized")) else send(exchange, 200, activity())
            method == "GET" && path == "/applicant/activity/events" -> send(exchange, 200, activityEvents())
            method == "GET" && path == "/suggests/educational_institutions" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.findUniversities(query["text"].orEmpty()).map { university ->
                    buildJsonObject { put("id", university.id); put("text", university.name); put("acronym", university.acronym) }
                }))
            })
            method == "GET" && path == "/suggests/faculties" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.findFaculties(query["text"].orEmpty(), query["university_id"]).map { faculty ->
                    buildJsonObject { put("id", faculty.id); put("text", faculty.name) }
                }))
            })
            method == "GET" && path == "/suggests/specialities" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.findSpecialities(query["text"].orEmpty()).map { speciality ->
                    buildJsonObject { put("id", speciality.id); put("text", speciality.name) }
                }))
            })
            method == "GET" && path == "/suggests/companies" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.findEmployers(query["text"].orEmpty()).map { (id, name) ->
                    buildJsonObject { put("id", id); put("text", name) }
                }))
            })
            method == "GET" && path == "/suggests/positions" -> send(exchange, 200, positions(store.findPositions(query["text"].orEmpty())))
            method == "GET" && path == "/resumes/mine" ->
                if (store.signedInUser() == null) send(exchange, 401, error("not_authorized")) else send(exchange, 200, mineResumes())
            method == "GET" && path == "/resumes/merge" -> send(exchange, 200, resumesForMerge())
            method == "GET" && path == "/resumes/creation_availability" -> send(exchange, 200, buildJsonObject {
                put("is_available", store.resumes().size < store.maxResumeCount)
                put("max_count", store.maxResumeCount)
            })
            method == "GET" && (path == "/resume_completion_steps" || path.startsWith("/resumes/") && path.endsWith("/completion_steps")) ->
                completionSteps(exchange, path.takeIf { it.startsWith("/resumes/") }?.removePrefix("/resumes/")?.removeSuffix("/completion_steps"))
            method == "GET" && (path == "/resume_conditions" || path.startsWith("/resumes/") && path.endsWith("/conditions")) ->
                resumeConditions(exchange, path.takeIf { it.startsWith("/resumes/") }?.removePrefix("/resumes/")?.removeSuffix("/conditions"))
            method == "GET" && path == "/skills_gap" ->
                store.skillsGap(query["professional_role_id"]?.toIntOrNull(), query["grade"])
                    ?.let { gap -> send(exchange, 200, buildJsonObject { put("skills", JsonArray(gap.skills.map(::JsonPrimitive))) }) }
                    ?: send(exchange, 404, error("not_found"))
            method == "GET" && path.startsWith("/resumes/") && path.endsWith("/subroles_prediction") ->
                store.predictedSubroles(path.removePrefix("/resumes/").removeSuffix("/subroles_prediction"))
                    ?.let { send(exchange, 200, subrolesPrediction(it)) }
                    ?: send(exchange, 404, error("not_found"))
            method == "GET" && path.startsWith("/resumes/") && path.endsWith("/views") ->
                store.resumeViews(path.removePrefix("/resumes/").removeSuffix("/views"))?.let { views ->
                    send(exchange, 200, buildJsonObject {
                        put("items", JsonArray(views.map { view ->
                            buildJsonObject {
                                put("employer", buildJsonObject { put("id", view.employerId); put("name", view.employerName) })
                                put("created_at", view.viewedAt)
                            }
                        }))
                    })
                } ?: send(exchange, 404, error("not_found"))
            method == "POST" && path.startsWith("/resumes/") && path.endsWith("/publish") ->
                if (store.publishResume(path.removePrefix("/resumes/").removeSuffix("/publish"))) send(exchange, 204, null)
                else send(exchange, 404, error("not_found"))
            method == "DELETE" && path.startsWith("/resumes/") && path.endsWith("/video") ->
                if (store.deleteResumeVideo(path.removePrefix("/resumes/").removeSuffix("/video"))) send(exchange, 204, null)
                else send(exchange, 404, error("not_found"))
            method == "POST" && path == "/resumes" -> {
                val body = readBody(exchange)
                val id = store.createResume()
                updateResume(id, body)
                send(exchange, 201, buildJsonObject { put("id", id) })
            }
            method == "PUT" && path.startsWith("/resumes/") -> {
                val updated = updateResume(path.removePrefix("/resumes/"), readBody(exchange))
                when {
                    updated.isEmpty() -> send(exchange, 400, error("bad_argument"))
                    updated.all { it } -> send(exchange, 204, null)
                    else -> send(exchange, 404, error("not_found"))
                }
            }
            method == "DELETE" && path.startsWith("/resumes/") ->
                if (store.deleteResume(path.removePrefix("/resumes/"))) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
            method == "GET" && path.startsWith("/resumes/") ->
                store.resume(path.removePrefix("/resumes/"))?.let { send(exchange, 200, it.toJson()) }
                    ?: send(exchange, 404, error("not_found"))
            method == "GET" && path == "/profile" ->
                store.profile()?.let { send(exchange, 200, profile(it)) } ?: send(exchange, 401, error("not_authorized"))
            method == "PUT" && path == "/profile" -> updateProfile(exchange)
            method == "GET" && path == "/me" -> send(exchange, 200, me())
            method == "PUT" && path == "/skills_verification/levels" -> updateSkillLevels(exchange)
            method == "GET" && path == "/skills_verification/methods" -> verificationMethods(exchange, query)
            method == "GET" && path == "/skills_verification/skills" -> store.signedInUser()
                ?.let { send(exchange, 200, buildJsonObject { put("items", JsonArray(store.verifiableSkills().map { it.toJson() })) }) }
                ?: send(exchange, 401, error("not_authorized"))
            method == "GET" && path == "/dictionaries/resume_titles" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.resumeTitles().map { title -> buildJsonObject { put("title", title) } }))
            })
            method == "GET" && path == "/dictionaries/currencies" ->
                send(exchange, 200, JsonArray(store.currencies().map { it.toJson() }))
            method == "GET" && path == "/dictionaries/job_search_statuses" -> send(exchange, 200, JsonArray(
                store.jobSearchStatuses().map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }
            ))
            method == "GET" && path.startsWith("/dictionaries/") ->
                store.dictionary(path.removePrefix("/dictionaries/"))?.let { entries ->
                    send(exchange, 200, JsonArray(entries.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }))
                } ?: send(exchange, 404, error("not_found"))
            path.startsWith("/me/") || (method == "PUT" && path == "/me") -> userRoute(exchange, method, path)
            // Sign-in reads a JSON body with login and password and answers 204 with no body,
            // while the store itself remembers who signed in. A standard OAuth 2.0 token endpoint
            // instead takes a form-encoded request, answers success with 200 and a JSON body
            // holding an access_token, and answers failure with 400 and an error code in the JSON
            // body.
            method == "POST" && path == "/oauth/token" -> {
                val body = readBody(exchange)
                val signedIn = store.signIn(body?.string("login").orEmpty(), body?.string("password").orEmpty())
                if (signedIn) send(exchange, 204, null) else send(exchange, 400, error("bad_credentials"))
            }
            method == "DELETE" && path == "/oauth/token" ->
                if (store.signOut()) send(exchange, 204, null) else send(exchange, 401, error("not_authorized"))
            method == "POST" && path == "/auth/code" -> readBody(exchange)?.string("login")?.let(store::sendAuthCode)
                ?.let { code ->
                    send(exchange, 200, buildJsonObject {
                        put("can_request_code_again_in", AUTH_CODE_RESEND_SECONDS)
                        put("code_length", code.length)
                    })
                } ?: send(exchange, 404, error("account_not_found"))
            method == "GET" && path == "/auth/user_types" ->
                send(exchange, 200, buildJsonObject { put("items", JsonArray(store.userTypes(query["login"].orEmpty()).map(::JsonPrimitive))) })
            method == "GET" && path == "/auth/availability" -> send(exchange, 200, buildJsonObject {
                put("available", store.authAvailable)
                put("new_device_confirmation", store.newDeviceConfirmation)
            })
            method == "POST" && path == "/autologin" -> store.newAutologinKey()
                ?.let { key -> send(exchange, 200, buildJsonObject { put("key", key) }) }
                ?: send(exchange, 401, error("not_authorized"))
            method == "GET" && path == "/experiments" -> send(exchange, 200, buildJsonObject {
                put("experiments", JsonArray(store.experiments().map(::JsonPrimitive)))
            })
            method == "POST" && path == "/push_log" -> {
                store.pushLogs.add(Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject)
                send(exchange, 204, null)
            }
            method == "POST" && path == "/push_subscriptions" -> {
                val form = parseQuery(exchange.requestBody.readBytes().decodeToString())
                form["token"]?.let { store.pushSubscriptions[it] = form }
                send(exchange, if (form["token"] == null) 400 else 204, null)
            }
            method == "DELETE" && path.startsWith("/push_subscriptions/") -> {
                store.pushSubscriptions.remove(URLDecoder.decode(path.removePrefix("/push_subscriptions/"), "UTF-8"))
                send(exchange, 204, null)
            }
            method == "DELETE" && path == "/auth_link" -> send(exchange, 204, null)
            path == "/notification_settings" || path.startsWith("/notification_settings/") ->
                notificationSettings(exchange, method, path, query)
            path == "/auto_response/rule" || path.startsWith("/auto_response/rule/") -> autoResponse(exchange, method, path)
            method == "GET" && path == "/beldelia/subscriptions" -> if (store.signedInUser() == null) {
                send(exchange, 401, error("not_authorized"))
            } else {
                send(exchange, 200, buildJsonObject {
                    store.proTariff?.let { tariff ->
                        put("tariff", buildJsonObject {
                            put("id", tariff.id)
                            put("available", tariff.available)
                            put("price", buildJsonObject { put("display", tariff.price) })
                            put("service_detail_types", JsonArray(tariff.services.map { JsonPrimitive(it.type) }))
                        })
                        put("service_details", JsonArray(tariff.services.map { service ->
                            buildJsonObject {
                                put("type", service.type)
                                put("title", service.title)
                                put("description", service.description)
                                put("image", buildJsonObject { put("1x", "${url}images/pro/${service.type}.png") })
                            }
                        }))
                        put("faq", JsonArray(tariff.faq.map { (question, answer) ->
                            buildJsonObject { put("question", question); put("answer", answer) }
                        }))
                    }
                    store.proSubscriptionId?.let { id -> put("subscription", proSubscription(id)) }
                })
            }
            method == "POST" && path == "/beldelia/subscriptions" -> {
                val tariffId = (readBody(exchange)?.get("subscription") as? JsonObject)?.string("tariff_id")
                when {
                    store.signedInUser() == null -> send(exchange, 401, error("not_authorized"))
                    tariffId == null || tariffId != store.proTariff?.id -> send(exchange, 400, error("bad_tariff"))
                    else -> send(exchange, 200, buildJsonObject {
                        put("action", "${url}payment/pro")
                        put("method", "POST")
                        put("fields", "orderCode=${store.startProPayment(tariffId)}")
                    })
                }
            }
            method == "POST" && path.startsWith("/beldelia/subscriptions/") && path.endsWith("/cancel") -> {
                val id = path.removePrefix("/beldelia/subscriptions/").removeSuffix("/cancel")
                if (id != store.proSubscriptionId) {
                    send(exchange, 404, error("not_found"))
                } else {
                    store.proSubscriptionActive = false
                    send(exchange, 200, proSubscription(id))
                }
            }
            path.startsWith("/applicant_services/") || path == "/marketplace/payment_info" -> servicePayment(exchange, method, path, query)
            method == "GET" && path.startsWith("/applicant_service/payment/check_order_status/") ->
                when (val paid = path.substringAfterLast('/').let { store.isProOrderPaid(it) ?: store.isServiceOrderPaid(it) }) {
                    null -> send(exchange, 404, error("not_found"))
                    else -> send(exchange, 200, buildJsonObject { put("payment_is_successful", paid) })
                }
            path.startsWith("/saved_searches/vacancies/") -> savedSearch(exchange, method, path.removePrefix("/saved_searches/vacancies/"), query)
            method == "GET" && path == "/employers" -> {
                val (found, items) = store.employers(
                    query["text"].orEmpty(), listOfNotNull(query["area"]), query["per_page"]?.toIntOrNull(),
                    query["only_with_vacancies"] == "true", query["sort_by"],
                )
                send(exchange, 200, buildJsonObject {
                    put("items", JsonArray(items)); put("found", found); put("page", 0); put("pages", 1); put("per_page", items.size)
                })
            }
            method == "GET" && path.startsWith("/employers/") && path.count { it == '/' } == 2 ->
                store.employer(path.removePrefix("/employers/"))?.let { send(exchange, 200, it) } ?: send(exchange, 404, error("not_found"))
            method == "GET" && path == "/marketplace/mentors" -> mentors(exchange, query)
            method == "GET" && path == "/marketplace/mentors/filters" -> send(exchange, 200, buildJsonObject {
                put("purposes", idNames(store.mentorPurposes))
                put("prof_categories", idNames(store.mentorCategories))
            })
            method == "GET" && path.startsWith("/marketplace/mentors/") && path.count { it == '/' } == 3 ->
                mentor(exchange, path.removePrefix("/marketplace/mentors/"), query)
            method == "POST" && path == "/analytics/events" -> analyticsEvent(exchange)
            else -> send(exchange, 404, error("not_found"))
        }
    }

    private fun proSubscription(id: String) = buildJsonObject {
        put("id", id)
        put("status", if (store.proSubscriptionActive) "active" else "canceled")
        put("active", store.proSubscriptionActive)
        put("started_at", store.proSubscriptionStartedAt.format(ServerStore.SERVER_TIME))
        put("expired_at", store.proSubscriptionEnd().format(ServerStore.SERVER_TIME))
        put("expired", store.isProSubscriptionExpired())
    }

    private fun me() = store.signedInUser()?.let { user ->
        buildJsonObject {
            put("auth_type", "applicant")
            put("id", user.id)
            user.firstName?.let { put("first_name", it) }
            user.lastName?.let { put("last_name", it) }
            user.phone?.let { put("phone", it) }
            put("phone_confirmed", user.phoneConfirmed)
            user.email?.let { put("email", it) }
            user.hhidCrypted?.let { put("hhid_crypted", it) }
            val resumes = store.resumes()
            put("negotiations_count", resumes.sumOf { store.resumeNegotiations(it.id).size })
            put("updated_resumes_count", resumes.count { it.newViews > 0 })
            put("resumes", JsonArray(resumes.map { JsonPrimitive(it.id) }))
            put("profile_videos", JsonArray(user.profileVideos.map { (id, name, url) ->
                buildJsonObject { put("id", id); put("name", name); put("url", url) }
            }))
        }
    } ?: buildJsonObject { put("auth_type", "anonymous") }

    /**
     * The signed-in user's notification settings: all channels with their subscriptions, or one
     * subscription of a channel turned on or off (`?enabled=`); 401 for a guest, 404 for an
     * unknown channel or subscription.
     */
    private fun notificationSettings(exchange: HttpExchange, method: String, path: String, query: Map<String, String>) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        val parts = path.removePrefix("/notification_settings").trim('/').split('/')
        when {
            method == "GET" && path == "/notification_settings" -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.notificationSettings().map { it.toJson() }))
            })
            method == "PUT" && parts.size == 3 && parts[1] == "subscriptions" -> {
                val enabled = query["enabled"]?.toBooleanStrictOrNull()
                    ?: return send(exchange, 400, error("bad_argument"))
                val found = store.setNotificationSubscription(parts[0], parts[2], enabled)
                send(exchange, if (found) 204 else 404, if (found) null else error("not_found"))
            }
            else -> send(exchange, 404, error("not_found"))
        }
    }

    /** The signed-in user's routes under /me; 401 while nobody is signed in. */
    private fun userRoute(exchange: HttpExchange, method: String, path: String) {
        val user = store.signedInUser()
        if (user == null) {
            send(exchange, 401, error("not_authorized"))
            return
        }
        val body = if (method == "GET") null else readBody(exchange)
        val done = when {
            method == "PUT" && path == "/me" -> runCatching {
                store.updateSignedInUser(
                    phone = body?.string("phone"),
                    jobSearchStatusId = body?.string("job_search_status"),
                    resumesCount = body?.get("resumes_count")?.jsonPrimitive?.intOrNull,
                    now = Instant.now().toString(),
                )
            }.isSuccess
            method == "GET" && path == "/me/statuses" -> {
                send(exchange, 200, buildJsonObject {
                    user.jobSearchStatusId?.let { id ->
                        put("job_search_status", buildJsonObject {
                            put("id", id)
                            put("name", store.jobSearchStatusName(id).orEmpty())
                            put("last_change_time", user.jobSearchStatusChangedAt)
                        })
                    }
                })
                return
            }
            method == "GET" && path == "/me/prof_role_info" -> {
                send(exchange, 200, buildJsonObject {
                    user.profRoleGroup?.let { put("group", it) }
                    user.collarType?.let { put("collar_type", it) }
                })
                return
            }
            method == "GET" && path == "/me/job_search_status/need_update" -> {
                val trigger = parseQuery(exchange.requestURI.rawQuery)["trigger"].orEmpty()
                send(exchange, 200, buildJsonObject {
                    put("show_user_statuses", store.jobSearchStatusNeedsUpdate(trigger) == true)
                    put("seconds_before_update", 0)
                    put("force_update_trigger_names", JsonArray(emptyList()))
                })
                return
            }
            method == "GET" && path == "/me/job_search_status/possible_job_offers" -> {
                store.possibleJobOffers()?.let { offers ->
                    send(exchange, 200, buildJsonObject {
                        put("sorted_employers", buildJsonArray {
                            offers.forEach { (vacancy, negotiation) ->
                                add(buildJsonObject {
                                    put("employer_id", vacancy.employerId)
                                    put("employer_name", vacancy.employerName)
                                    put("vacancy_id", vacancy.id)
                                    put("vacancy_name", vacancy.name)
                                    negotiation.resumeId?.let { put("resume_id", it) }
                                })
                            }
                        })
                    })
                } ?: send(exchange, 401, error("not_authorized"))
                return
            }
            method == "POST" && path == "/me/job_search_status/mark_read" ->
                parseQuery(exchange.requestURI.rawQuery)["trigger"]?.let(store::markJobSearchStatusRead) != null
            method == "PUT" && path == "/me/job_search_status" -> runCatching {
                store.updateSignedInUser(
                    phone = null,
                    jobSearchStatusId = parseQuery(exchange.requestURI.rawQuery).getValue("id"),
                    resumesCount = null,
                    now = Instant.now().toString(),
                )
            }.isSuccess
            method == "POST" && path == "/me/phone/sms_code" -> body?.string("phone")?.let(store::sendSmsCode) != null
            method == "POST" && path == "/me/phone/confirm" ->
                body?.string("phone")?.let { phone -> store.confirmPhone(phone, body?.string("code").orEmpty()) } == true
            method == "POST" && path == "/me/email/verify" -> store.sendEmailVerification(resend = false)
            method == "POST" && path == "/me/email/resend" -> store.sendEmailVerification(resend = true)
            else -> {
                send(exchange, 404, error("not_found"))
                return
            }
        }
        if (done) send(exchange, 204, null) else send(exchange, 400, error("bad_argument"))
    }

    /** The signed-in applicant's auto-response rules: list, create, update, and the responses sent with a rule's resume. */
    private fun autoResponse(exchange: HttpExchange, method: String, path: String) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        val id = path.removePrefix("/auto_response/rule").removePrefix("/").removeSuffix("/statistics")
        when {
            method == "GET" && id.isEmpty() ->
                send(exchange, 200, buildJsonObject { put("items", JsonArray(store.autoResponseRules().map { it.toJson() })) })
            method == "POST" && id.isEmpty() -> {
                val body = readBody(exchange)
                val resumeId = body?.string("resume_id") ?: return send(exchange, 400, error("bad_argument"))
                send(exchange, 201, store.addAutoResponseRule(resumeId, body["filters"] as? JsonObject).toJson())
            }
            method == "PUT" -> {
                val body = readBody(exchange)
                val resumeId = body?.string("resume_id") ?: return send(exchange, 400, error("bad_argument"))
                val enabled = (body["enabled"] as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()
                    ?: return send(exchange, 400, error("bad_argument"))
                store.updateAutoResponseRule(id, resumeId, enabled, body["filters"] as? JsonObject)
                    ?.let { send(exchange, 200, it.toJson()) }
                    ?: send(exchange, 404, error("not_found"))
            }
            method == "GET" && path.endsWith("/statistics") -> {
                val rule = store.autoResponseRule(id) ?: return send(exchange, 404, error("not_found"))
                val sent = store.resumeNegotiations(rule.resumeId)
                send(exchange, 200, buildJsonObject {
                    put("applicant_auto_response_rule", rule.toJson())
                    // A response that led to a chat with the employer counts as an invitation.
                    put("counters", buildJsonObject { put("total", sent.size); put("invitation", sent.count { it.chatId != null }) })
                })
            }
            else -> send(exchange, 404, error("not_found"))
        }
    }

    /**
     * A chat's messages (`GET /chats/{id}/messages`, with its participants: the applicant and those added), a new
     * message of the applicant (`POST .../messages`, once for a local id sent again; 403 once the applicant left),
     * a message's new text (`PUT .../messages/{id}`), reading up to a message (`POST .../read?message_id=`), an
     * event (`POST .../events`), leaving it (`DELETE .../participation`), its quick replies and files (a file uploaded,
     * `POST .../files?name=`, goes with the message that names it in `upload_ids`).
     */
    private fun chatMessages(exchange: HttpExchange, method: String, rest: String, query: Map<String, String>) {
        val alias = rest.substringBefore('/')
        val tail = rest.substringAfter('/')
        when {
            method == "GET" && tail == "messages" -> {
                val chat = chatWithResources(alias) ?: return send(exchange, 404, error("not_found"))
                send(exchange, 200, chat)
            }
            method == "POST" && tail == "messages" -> {
                val body = readBody(exchange) ?: return send(exchange, 400, error("bad_argument"))
                val uploadId = (body["upload_ids"] as? JsonArray)?.firstOrNull()?.jsonPrimitive?.contentOrNull
                val text = body.string("text")?.takeIf { it.isNotBlank() || uploadId != null } ?: return send(exchange, 400, error("bad_argument"))
                store.postChatMessage(alias, text, body.string("local_id"), body["metadata"] as? JsonObject, uploadId)
                    ?.let { send(exchange, 200, it.toJson()) } ?: send(exchange, 403, error("forbidden"))
            }
            method == "PUT" && tail.startsWith("messages/") -> {
                val text = readBody(exchange)?.string("text")?.takeIf { it.isNotBlank() } ?: return send(exchange, 400, error("bad_argument"))
                val id = tail.removePrefix("messages/").toLongOrNull() ?: return send(exchange, 404, error("not_found"))
                store.editChatMessage(alias, id, text)?.let { send(exchange, 200, it.toJson()) } ?: send(exchange, 404, error("not_found"))
            }
            method == "POST" && tail == "read" -> {
                val id = query["message_id"]?.toLongOrNull() ?: return send(exchange, 400, error("bad_argument"))
                send(exchange, if (store.markChatRead(alias, id)) 204 else 404, null)
            }
            method == "POST" && tail == "events" -> {
                if (store.chatTitle(alias) == null) return send(exchange, 404, error("not_found"))
                store.chatEvents.add(alias to (readBody(exchange) ?: JsonObject(emptyMap())))
                send(exchange, 204, null)
            }
            method == "DELETE" && tail == "participation" -> send(exchange, if (store.leaveChat(alias)) 204 else 404, null)
            method == "GET" && tail == "quick_replies" -> send(exchange, 200, buildJsonObject { put("quick_replies", store.chatQuickReplies(alias)) })
            method == "POST" && tail == "files" -> {
                val name = query["name"]?.takeIf { it.isNotBlank() } ?: return send(exchange, 400, error("bad_argument"))
                store.uploadChatFile(alias, name, exchange.requestBody.readBytes())
                    ?.let { id -> send(exchange, 200, buildJsonObject { put("id", id) }) } ?: send(exchange, 404, error("not_found"))
            }
            method == "GET" && tail.startsWith("files/") -> {
                val bytes = store.chatFile(alias, tail.removePrefix("files/")) ?: return send(exchange, 404, error("not_found"))
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            else -> send(exchange, 404, error("not_found"))
        }
    }

    /**
     * A paid service offered on [host] with its landing: the promo (its "how it works" block when the landing has
     * one) and the packages, each priced in roubles, with its lines included and left out; 404 for one the store
     * lacks.
     */
    private fun applicantServiceLanding(exchange: HttpExchange, serviceId: String, host: String?) {
        val (service, landing) = store.applicantServiceLanding(serviceId, host) ?: return send(exchange, 404, error("not_found"))
        send(exchange, 200, buildJsonObject {
            put("id", service.id)
            put("name", service.name)
            put("url", service.url)
            service.description?.let { put("description", it) }
            put("active", service.active)
            put("promo", buildJsonObject {
                put("title", landing.title)
                put("subtitle", landing.subtitle)
                landing.infoTitle?.let { infoTitle ->
                    put("info", buildJsonObject {
                        put("title", infoTitle)
                        landing.infoSubtitle?.let { put("subtitle", it) }
                        put("items", JsonArray(landing.infoItems.map { (name, description) ->
                            buildJsonObject {
                                put("name", name)
                                put("description", description)
                            }
                        }))
                    })
                }
            })
            put("packages", JsonArray(landing.packages.map { pack ->
                buildJsonObject {
                    put("id", pack.id)
                    put("name", pack.name)
                    put("description", pack.name)
                    put("url", "${service.url}?package=${pack.id}")
                    if (pack.price != null || pack.priceFrom != null) {
                        put("price", buildJsonObject {
                            put("currency", "RUR")
                            pack.price?.let { put("equals", it.toString()) }
                            pack.priceFrom?.let { put("from", it.toString()) }
                        })
                    }
                    put("contents", JsonArray(pack.included.map { it to "include" }.plus(pack.excluded.map { it to "exclude" })
                        .mapIndexed { index, (name, value) ->
                            buildJsonObject {
                                put("id", "${pack.id}_$index")
                                put("name", name)
                                put("value", value)
                            }
                        }))
                    put("flags", JsonArray(if (pack.recommended) listOf(JsonPrimitive("recommended")) else emptyList()))
                }
            }))
        })
    }

    /**
     * Paying for a service: what it offers (with the resumes, the employer asked for and the
     * promocode given), its promocodes, and its orders, priced by the key the service (or the landing's
     * package bought in its place), the packages and period chosen make, or by the mentor's service
     * ordered, less a promocode; a paid order's request. A mentor's service asked for gives the info its name and price.
     */
    private fun servicePayment(exchange: HttpExchange, method: String, path: String, query: Map<String, String>) {
        val parts = path.removePrefix("/applicant_services/").split('/')
        val serviceId = if (path == "/marketplace/payment_info") "marketplace" else parts[0]
        val offer = store.serviceOffer(serviceId)
        when {
            store.signedInUser() == null -> send(exchange, 401, error("not_authorized"))
            method == "GET" && parts.getOrNull(1) == "orders" && parts.size == 3 ->
                when (val work = store.serviceOrderWork(parts[2])) {
                    null -> send(exchange, 404, error("not_found"))
                    else -> send(exchange, 200, buildJsonObject {
                        val waitsForRequest = offer?.requestNeeded == true && store.serviceOrder(parts[2])?.request == null
                        put("status", if (work.second != null) "done" else if (waitsForRequest) "waiting_for_request" else "in_progress")
                        work.first?.let { put("due_date", it) }
                        work.second?.let { put("comment", it) }
                    })
                }
            method == "POST" && parts.getOrNull(1) == "orders" && parts.size == 4 && parts[3] == "request" -> {
                val request = readBody(exchange)?.mapValues { (it.value as? JsonPrimitive)?.contentOrNull.orEmpty() }.orEmpty()
                if (store.sendServiceOrderRequest(parts[2], request)) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
            }
            offer == null -> send(exchange, 404, error("not_found"))
            method == "GET" && (parts.getOrNull(1) == "payment_info" || serviceId == "marketplace") -> {
                val mentorService = query["mentor_service_id"]?.let { id -> store.findMentors(null, emptyList()).flatMap { it.services }.firstOrNull { it.id == id } }
                val prices = mentorService?.let { mapOf("MARKETPLACE" to it.price.toDouble()) } ?: offer.prices
                send(exchange, 200, buildJsonObject {
                    put("packages", JsonArray(offer.packages.map { buildJsonObject { put("id", it) } }))
                    put("periods", JsonArray(offer.periods.mapIndexed { i, code -> buildJsonObject { put("code", code); put("picked", i == 0) } }))
                    put("prices", JsonArray(prices.map { (key, price) -> buildJsonObject { put("key", key); put("price", price) } }))
                    put("currency", offer.currency)
                    put("resumes", JsonArray(store.resumes().map { buildJsonObject { put("id", it.id) } }))
                    put("payment_methods", JsonArray(offer.paymentMethods.map { type ->
                        buildJsonObject { put("type", type); offer.paymentMethodTitles[type]?.let { put("title", it) } }
                    }))
                    put("title", mentorService?.name ?: offer.title)
                    put("enabled", prices.isNotEmpty())
                    put("promocode_available", store.hasPromocodes(serviceId))
                    query["employer_id"]?.let { put("employer_id", it) }
                    query["promocode"]?.let { code -> store.promocode(serviceId, code)?.let { put("promocode", promocodeJson(code, it)) } }
                })
            }
            method == "GET" && parts.getOrNull(1) == "promocodes" && parts.size == 3 ->
                when (val promocode = store.promocode(serviceId, parts[2])) {
                    null -> send(exchange, 404, error("not_found"))
                    else -> send(exchange, 200, promocodeJson(parts[2], promocode))
                }
            method == "POST" && parts.getOrNull(1) == "orders" -> {
                val body = readBody(exchange)
                val packages = (body?.get("packages") as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
                val packageId = body?.string("package_id")
                val key = (listOf(packageId ?: serviceId) + packages + listOfNotNull(body?.string("period"))).joinToString("_").uppercase()
                val promocode = body?.string("promocode")?.let { store.promocode(serviceId, it) }
                val mentorServiceId = body?.string("mentor_service_id")
                val basePrice = mentorServiceId?.let { store.mentorServicePrice(it)?.toDouble() } ?: offer.prices[key]
                val price = basePrice?.let { base -> if (promocode?.free == true) 0.0 else promocode?.price ?: base }
                if (price == null) {
                    send(exchange, 400, error("bad_price"))
                } else {
                    val code = store.startServiceOrder(price, ServerStore.ServiceOrder(serviceId, packageId, packages, mentorServiceId))
                    send(exchange, 200, buildJsonObject {
                        put("order_id", "${url}applicant-services/payment/$serviceId?orderCode=$code")
                        put("redirect", price == 0.0)
                        put("url", "${url}applicant-services/payment/$serviceId?orderCode=$code")
                    })
                }
            }
            else -> send(exchange, 404, error("not_found"))
        }
    }

    private fun promocodeJson(code: String, promocode: ServerStore.Promocode) = buildJsonObject {
        put("code", code)
        promocode.price?.let { put("price", it) }
        put("free", promocode.free)
        promocode.packageId?.let { put("package", it) }
        promocode.description?.let { put("description", it) }
    }

    /** Sets the fields of [body] on the resume [id]: whether each was set (none for a body without them). */
    private fun updateResume(id: String, body: JsonObject?): List<Boolean> {
        val photoId = (body?.get("photo") as? JsonObject)?.string("id")
        val levelId = ((body?.get("education") as? JsonObject)?.get("level") as? JsonObject)?.string("id")
        val accessId = ((body?.get("access") as? JsonObject)?.get("type") as? JsonObject)?.string("id")
        val salary = body?.get("salary") as? JsonObject
        val title = body?.string("title")
        val skills = (body?.get("skill_set") as? JsonArray)?.map { (it as JsonPrimitive).content }
        val roleIds = (body?.get("professional_roles") as? JsonArray)?.mapNotNull { (it as JsonObject).string("id") }
        val primaryEducation = ((body?.get("education") as? JsonObject)?.get("primary") as? JsonArray)
            ?.map { it as JsonObject }?.map { it.string("name").orEmpty() to ((it["year"] as? JsonPrimitive)?.intOrNull ?: 0) }
        return listOfNotNull(
            title?.let { store.updateResumeTitle(id, it) },
            primaryEducation?.let { store.updateResumePrimaryEducation(id, it) },
            photoId?.let { store.updateResumePhoto(id, it) },
            levelId?.let { store.updateResumeEducationLevel(id, it) },
            accessId?.let { store.updateResumeAccess(id, it) },
            skills?.let { store.updateResumeSkills(id, it) },
            roleIds?.let { store.updateResumeProfessionalRoles(id, it) },
            salary?.let { store.updateResumeSalary(id, (it["amount"] as? JsonPrimitive)?.intOrNull ?: 0, it.string("currency").orEmpty()) },
        )
    }

    /** The resume wizard's steps for the resume [resumeId] (null: a new resume), 404 for an unknown resume. */
    private fun completionSteps(exchange: HttpExchange, resumeId: String?) {
        val steps = store.completionSteps(resumeId) ?: return send(exchange, 404, error("not_found"))
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(steps.map { step ->
                buildJsonObject {
                    put("screen_id", step.screenId)
                    put("screen_type", "static")
                    put("field_options", JsonObject(step.fieldOptions.mapValues { JsonPrimitive(it.value) }))
                }
            }))
        })
    }

    /** The conditions of the resume fields, of the resume [resumeId] (null: a new resume), 404 for an unknown resume. */
    private fun resumeConditions(exchange: HttpExchange, resumeId: String?) {
        if (resumeId != null && store.resume(resumeId) == null) return send(exchange, 404, error("not_found"))
        send(exchange, 200, JsonObject(store.resumeConditions.mapValues { (_, condition) ->
            buildJsonObject {
                put("required", condition.required)
                condition.notIn?.let { notIn -> put("not_in", JsonArray(notIn.map(::JsonPrimitive))) }
            }
        }))
    }

    /** One saved search of the signed-in user: read, changed (its name or e-mail subscription) or deleted. */
    private fun savedSearch(exchange: HttpExchange, method: String, id: String, query: Map<String, String>) {
        val done = when (method) {
            "GET" -> return store.autosearch(id)?.let { send(exchange, 200, it) } ?: send(exchange, 404, error("not_found"))
            "PUT" -> store.changeAutosearch(id, query["name"], query["subscription"]?.toBooleanStrict())
            "DELETE" -> store.deleteAutosearch(id)
            else -> return send(exchange, 405, error("method_not_allowed"))
        }
        if (done) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
    }

    /** The signed-in applicant's favorite vacancies, a page of them (401 for a guest). */
    private fun favoriteVacancies(exchange: HttpExchange, query: Map<String, String>) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (page < 0 || perPage <= 0) return send(exchange, 400, error("bad_argument"))
        val found = store.favoriteVacancies()
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(found.drop(page * perPage).take(perPage).map { it.toJson() }))
            put("found", found.size)
            put("page", page)
            put("pages", (found.size + perPage - 1) / perPage)
            put("per_page", perPage)
        })
    }

    /**
     * The chat [alias] with all its messages, the participants and the resources it names, and what the applicant may
     * do in it (write and send files until the applicant left it); null when there is no such chat.
     */
    private fun chatWithResources(alias: String): JsonObject? {
        if (store.chat(alias) == null) return null
        val left = store.hasLeftChat(alias)
        return buildJsonObject {
            put("chat", chatJson(alias, allMessages = true))
            put("participants", chatParticipantsJson(listOf(alias)))
            put("resources", chatResourcesJson(listOf(alias)))
            put("states", buildJsonObject {
                put("write_message", buildJsonObject {
                    put("can_write", !left)
                    put("blocked_reasons", JsonArray(if (left) listOf(JsonPrimitive("ARCHIVED_TOPIC")) else emptyList()))
                })
                put("response_reminder", buildJsonObject { put("is_active", false) })
                put("send_file", buildJsonObject { put("can_send", !left) })
            })
        }
    }

    /**
     * A chat: a response's chat is a negotiation chat about the response's vacancy and resume, shown under the
     * vacancy's name; its participants are the applicant and those added; its last message, or all its messages
     * (oldest first), each of the response when there is one.
     */
    private fun chatJson(alias: String, allMessages: Boolean): JsonObject {
        val chat = store.chat(alias)!!
        val negotiation = store.chatNegotiation(alias)
        val messages = store.chatMessages(alias)?.first.orEmpty()
        val messageResources = negotiation?.let { buildJsonObject { put("negotiation_ids", JsonArray(listOf(JsonPrimitive(it.id)))) } }
        fun message(entry: ServerStore.ChatMessageEntry) = buildJsonObject {
            put("type", "simple")
            put("id", entry.id)
            put("created_at", entry.createdAt)
            put("participant_id", entry.authorId)
            put("text", entry.text)
            entry.localId?.let { put("local_id", it) }
            put("edited", entry.edited)
            put("can_edit", entry.authorId == CHAT_ME)
            entry.actions?.let { put("actions", it) }
            entry.file?.let { put("attachment", it.toJson()) }
            messageResources?.let { put("resources", it) }
        }
        return buildJsonObject {
            put("id", alias)
            (negotiation?.let { "negotiation" } ?: store.chatType(alias))?.let { put("type", it) }
            put("unread_count", chat.unreadCount)
            put("is_pinned", false)
            put("is_virtual", false)
            put("display", buildJsonObject {
                put("title", chat.title)
                negotiation?.let { store.vacancy(it.vacancyId) }?.let { put("subtitle", it.name) }
            })
            put("participants", buildJsonObject {
                put("ids", JsonArray((listOf(CHAT_ME) + store.chatParticipants(alias).orEmpty().map { it.first }).distinct().map(::JsonPrimitive)))
            })
            put("messages", buildJsonObject {
                if (allMessages) put("items", JsonArray(messages.map(::message)))
                messages.lastOrNull()?.let { put("last_message", message(it)) }
                put("is_complete", allMessages)
            })
            put("resources", buildJsonObject {
                put("vacancy_ids", JsonArray(listOfNotNull(negotiation?.vacancyId?.takeIf { store.vacancy(it) != null }).map(::JsonPrimitive)))
                put("resume_ids", JsonArray(listOfNotNull(negotiation?.resumeId).map(::JsonPrimitive)))
                put("negotiation_ids", JsonArray(listOfNotNull(negotiation?.id).map(::JsonPrimitive)))
            })
        }
    }

    /**
     * The participants of the chats [aliases] by id: the signed-in applicant and those added to them; the applicant stays
     * the current user whatever name the data gives them.
     */
    private fun chatParticipantsJson(aliases: List<String>): JsonObject = buildJsonObject {
        put(CHAT_ME, buildJsonObject {
            put("display_name", store.signedInUser()?.firstName.orEmpty())
            put("is_current_user", true)
        })
        aliases.flatMap { store.chatParticipants(it).orEmpty() }.forEach { (id, name) ->
            put(id, buildJsonObject { put("display_name", name); if (id == CHAT_ME) put("is_current_user", true) })
        }
    }

    /** The responses of the chats [aliases], with their vacancies and resumes, by id. */
    private fun chatResourcesJson(aliases: List<String>): JsonObject {
        val negotiations = aliases.mapNotNull { store.chatNegotiation(it) }
        return buildJsonObject {
            put("vacancies", buildJsonObject {
                negotiations.mapNotNull { store.vacancy(it.vacancyId) }.forEach { vacancy ->
                    put(vacancy.id, buildJsonObject {
                        put("id", vacancy.id)
                        put("name", vacancy.name)
                        put("employer_name", vacancy.employerName)
                        put("archived", false)
                    })
                }
            })
            put("resumes", buildJsonObject {
                negotiations.mapNotNull { it.resumeId }.forEach { put(it, buildJsonObject { put("id", it) }) }
            })
            put("negotiations", buildJsonObject {
                negotiations.forEach { negotiation ->
                    put(negotiation.id, buildJsonObject {
                        put("id", negotiation.id)
                        put("state", negotiation.state)
                        put("vacancy_id", negotiation.vacancyId)
                        negotiation.resumeId?.let { put("resume_id", it) }
                    })
                }
            })
        }
    }

    /**
     * An internal analytics event: its parameters in the query or as a form (a parameter given several times keeps
     * all its values); one without its event name is refused.
     */
    private fun analyticsEvent(exchange: HttpExchange) {
        val form = if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
            exchange.requestBody.readBytes().decodeToString()
        } else {
            ""
        }
        val params = listOf(exchange.requestURI.rawQuery.orEmpty(), form)
            .flatMap { it.split('&') }
            .filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ it.first }, { it.second })
        if (params["event"].isNullOrEmpty()) return send(exchange, 400, error("bad_argument"))
        store.recordAnalyticsEvent(params)
        send(exchange, 204, null)
    }

    /** A page of the marketplace's mentors, filtered, with prices less the promo code's percent. */
    private fun mentors(exchange: HttpExchange, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (page < 0 || perPage <= 0) return send(exchange, 400, error("bad_argument"))
        val found = store.findMentors(query["purpose_id"], query["category_ids"]?.split(",").orEmpty())
        val discount = query["promocode"]?.let { store.mentorPromocodes[it] } ?: 0
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(found.drop(page * perPage).take(perPage).map { mentor ->
                buildJsonObject {
                    put("id", mentor.id)
                    put("name", mentor.name)
                    put("position", mentor.position)
                    put("description", mentor.description)
                    mentor.rating?.let { put("rating", it) }
                    put("review_count", mentor.reviewCount)
                    put("tags", JsonArray(mentor.categoryIds.mapNotNull { store.mentorCategories[it] }.map(::JsonPrimitive)))
                    mentor.minPrice?.let { put("min_price", it * (100 - discount) / 100) }
                }
            }))
            put("found", found.size)
            put("page", page)
            put("pages", (found.size + perPage - 1) / perPage)
            put("per_page", perPage)
        })
    }

    /**
     * A mentor's page: the mentor, their services priced less the promo code's percent (with the full price
     * beside a discounted one) and their first reviews; an unknown mentor is not found.
     */
    private fun mentor(exchange: HttpExchange, id: String, query: Map<String, String>) {
        val mentor = store.findMentor(id) ?: return send(exchange, 404, error("not_found"))
        val discount = query["promocode"]?.let { store.mentorPromocodes[it] } ?: 0
        send(exchange, 200, buildJsonObject {
            put("id", mentor.id)
            put("name", mentor.name)
            put("position", mentor.position)
            put("photo_url", mentor.photoUrl)
            put("about", mentor.about)
            mentor.rating?.let { put("rating", it) }
            put("review_count", mentor.reviewCount)
            put("services", JsonArray(mentor.services.map { service ->
                buildJsonObject {
                    put("id", service.id)
                    put("name", service.name)
                    put("price", service.price * (100 - discount) / 100)
                    if (discount > 0) put("old_price", service.price)
                }
            }))
            put("reviews", JsonArray(mentor.reviews.take(MENTOR_REVIEWS).map { review ->
                buildJsonObject {
                    put("author", review.author); put("date", review.date); put("rating", review.rating); put("text", review.text)
                }
            }))
        })
    }

    private fun idNames(entries: Map<String, String>) =
        JsonArray(entries.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })

    /**
     * The key skills recommended for the body's resume (`resume_id`) beside its `chosen_skills`, up to its `limit`;
     * an unknown resume is not found.
     */
    private fun recommendedSkills(exchange: HttpExchange) {
        val body = readBody(exchange) ?: return send(exchange, 400, error("bad_json"))
        val chosen = (body["chosen_skills"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.string("name") }
        val limit = (body["limit"] as? JsonPrimitive)?.intOrNull ?: return send(exchange, 400, error("bad_argument"))
        val skills = store.recommendedSkills(body.string("resume_id").orEmpty(), chosen, limit)
            ?: return send(exchange, 404, error("not_found"))
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(skills.map { skill -> buildJsonObject { put("name", skill) } }))
        })
    }

    /**
     * The signed-in user's review of an employer: its position and its ratings (each 1 to 5, their mean the review's
     * rating); 401 while nobody is signed in, 400 without an employer or ratings.
     */
    private fun employerReview(exchange: HttpExchange) {
        val body = readBody(exchange)
        val employerId = body?.string("employer_id")?.takeIf { it.isNotBlank() } ?: return send(exchange, 400, error("bad_argument"))
        val ratings = (body["ratings"] as? JsonObject)?.mapValues { (_, value) -> (value as? JsonPrimitive)?.contentOrNull?.toIntOrNull() }
        if (ratings.isNullOrEmpty() || ratings.values.any { it == null || it !in 1..5 }) return send(exchange, 400, error("bad_argument"))
        store.addEmployerReview(employerId, body.string("position").orEmpty(), ratings.mapValues { it.value!! })
            ?.let { send(exchange, 201, buildJsonObject { put("id", it.id) }) }
            ?: send(exchange, 401, error("not_authorized"))
    }

    private fun readBody(exchange: HttpExchange): JsonObject? =
        runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()

    private fun JsonObject.string(key: String): String? = (get(key) as? JsonPrimitive)?.contentOrNull

    private fun appSettings(exchange: HttpExchange) {
        val (settings, etag) = store.settings()
        // A 304 is sent only when the header equals the ETag exactly, so a list of tags or "*"
        // always gets the full 200 here. Under HTTP's rules, a GET gets 304 when any tag in the
        // list matches by weak comparison, or when the header is "*" and the resource exists.
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) {
            exchange.responseHeaders.add("ETag", etag)
            send(exchange, 304, null)
            return
        }
        exchange.responseHeaders.add("ETag", etag)
        send(exchange, 200, buildJsonObject {
            put("settings", JsonObject(settings.mapValues { JsonPrimitive(it.value) }))
        })
    }

    private fun vacancies(exchange: HttpExchange, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (page < 0 || perPage < 0) {
            send(exchange, 400, error("bad_argument"))
            return
        }
        val resumeId = query["resume_id"]
        val vacancyId = query["vacancy_id"]
        val like = when {
            resumeId != null -> store.resumeTitle(resumeId)
            vacancyId != null -> store.vacancyName(vacancyId)
            else -> ""
        }
        if (like == null) {
            send(exchange, 404, error("not_found"))
            return
        }
        val found = store.findVacancies(
            text = query["text"],
            areaId = query["area"],
            salary = query["salary"]?.toIntOrNull(),
            like = like.takeIf { resumeId != null || vacancyId != null },
            exceptId = vacancyId,
            publishedFrom = query["date_from"]?.let { OffsetDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")) },
            publishedTo = query["date_to"]?.let { OffsetDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")) },
            employerId = query["employer_id"],
        )
        val pages = if (perPage == 0) 0 else (found.size + perPage - 1) / perPage
        val items = found.drop(page * perPage).take(perPage)
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(items.map { it.toJson() }))
            put("found", found.size)
            put("page", page)
            put("pages", pages)
            put("per_page", perPage)
            put("limit", perPage)
            put("offset", page * perPage)
        })
    }

    /**
     * The vacancies of a search on the map (filtered as the list is): those with a place, grouped in clusters of the
     * same place (rounded to [MAP_CLUSTER_PRECISION] degrees), each with its count and the box its vacancies lie in.
     */
    private fun mapVacancies(exchange: HttpExchange, query: Map<String, String>) {
        val found = store.findVacancies(text = query["text"], areaId = query["area"], salary = query["salary"]?.toIntOrNull())
            .filter { it.address?.lat != null && it.address.lng != null }
        val clusters = found.groupBy { vacancy ->
            val address = vacancy.address!!
            Math.round(address.lat!! / MAP_CLUSTER_PRECISION) to Math.round(address.lng!! / MAP_CLUSTER_PRECISION)
        }
        send(exchange, 200, buildJsonObject {
            put("vacancies", JsonArray(found.map { it.toJson() }))
            put("geo_clusters", JsonArray(clusters.map { (key, vacancies) ->
                val lats = vacancies.map { it.address!!.lat!! }
                val lngs = vacancies.map { it.address!!.lng!! }
                buildJsonObject {
                    put("lat", lats.average())
                    put("lng", lngs.average())
                    put("geohash", "${key.first}:${key.second}")
                    put("count", vacancies.size)
                    put("bbox", buildJsonObject {
                        put("top_lat", lats.max())
                        put("bottom_lat", lats.min())
                        put("left_lng", lngs.min())
                        put("right_lng", lngs.max())
                    })
                }
            }))
            put("found", found.size)
            put("alternate_url", "https://jobsite.example/search/vacancy/map")
        })
    }

    /** The signed-in applicant's responses: those to a vacancy (`vacancy_id`), or one by id. */
    private fun negotiations(exchange: HttpExchange, path: String, query: Map<String, String>) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        val id = path.removePrefix("/negotiations").removePrefix("/")
        if (id.isNotEmpty()) {
            val negotiation = store.negotiation(id) ?: return send(exchange, 404, error("not_found"))
            return send(exchange, 200, negotiation.toJson())
        }
        val vacancyId = query["vacancy_id"]
        if (vacancyId == null) return userNegotiations(exchange, query)
        val found = store.vacancyNegotiations(vacancyId)
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(found.map { it.toJson() }))
            put("found", found.size)
            put("page", 0)
            put("pages", if (found.isEmpty()) 0 else 1)
            put("per_page", found.size)
        })
    }

    /** A page of the applicant's responses in `status`, latest first; only those with news when `has_updates` is true. */
    private fun userNegotiations(exchange: HttpExchange, query: Map<String, String>) {
        val status = query["status"] ?: return send(exchange, 400, error("bad_argument"))
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_PER_PAGE
        val found = store.userNegotiations(status, onlyWithUpdates = query["has_updates"] == "true")
        send(exchange, 200, buildJsonObject {
            if (query["with_job_search_status"] == "true") {
                store.signedInUser()?.jobSearchStatusId?.let { put("job_search_status", buildJsonObject { put("id", it) }) }
            }
            put("items", JsonArray(found.drop(page * perPage).take(perPage).map { negotiation ->
                store.vacancy(negotiation.vacancyId)?.let { JsonObject(negotiation.toJson() + ("vacancy" to it.toJson())) } ?: negotiation.toJson()
            }))
            put("found", found.size)
            put("page", page)
            put("pages", (found.size + perPage - 1) / perPage)
            put("per_page", perPage)
        })
    }

    /**
     * The vacancies and employers the signed-in applicant hid: GET lists their ids, PUT .../{id} hides one,
     * DELETE .../{id} shows it again.
     */
    private fun blacklist(exchange: HttpExchange, method: String, path: String) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        val kind = if (path.startsWith("/vacancies/")) ServerStore.Hidden.VACANCY else ServerStore.Hidden.EMPLOYER
        val id = path.substringAfter("/blacklisted").removePrefix("/")
        when {
            method == "GET" && id.isEmpty() -> send(exchange, 200, buildJsonObject {
                put("items", JsonArray(store.hiddenIds(kind).map { hidden -> buildJsonObject { put("id", hidden) } }))
            })
            method == "PUT" && id.isNotEmpty() -> {
                store.setHidden(kind, id, hidden = true)
                send(exchange, 204, null)
            }
            method == "DELETE" && id.isNotEmpty() -> {
                store.setHidden(kind, id, hidden = false)
                send(exchange, 204, null)
            }
            else -> send(exchange, 405, error("method_not_allowed"))
        }
    }

    /** Deletes or declines the signed-in applicant's response [id] through [change]: 204, or 404 for one the store lacks. */
    private fun changeNegotiation(exchange: HttpExchange, id: String, change: (String) -> Boolean) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        if (change(id)) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
    }

    /** A response to a vacancy: the new negotiation, 404 for a vacancy the store does not hold. */
    private fun createNegotiation(exchange: HttpExchange) {
        if (store.signedInUser() == null) return send(exchange, 401, error("not_authorized"))
        val body = readBody(exchange)
        val vacancyId = body?.string("vacancy_id") ?: return send(exchange, 400, error("bad_argument"))
        val negotiation = store.createNegotiation(vacancyId, body.string("resume_id"), body.string("message"))
            ?: return send(exchange, 404, error("not_found"))
        send(exchange, 201, negotiation.toJson())
    }

    /** One vacancy with its page's text, its video and whether the applicant hid its employer: what the vacancy screen shows. */
    private fun vacancy(exchange: HttpExchange, id: String) {
        val vacancy = store.vacancy(id) ?: return send(exchange, 404, error("not_found"))
        val employerHidden = vacancy.employerId in store.hiddenIds(ServerStore.Hidden.EMPLOYER)
        send(exchange, 200, JsonObject(vacancy.toJson() + buildJsonObject {
            put("employer", JsonObject(vacancy.toJson().getValue("employer").jsonObject + ("blacklisted" to JsonPrimitive(employerHidden))))
            vacancy.description?.let { put("description", it) }
            put("complaint_about_employer", buildJsonObject { put("exists", store.hasComplaint(vacancy.id) || store.hasComplaint(vacancy.employerId)) })
            put("key_skills", buildJsonArray { vacancy.keySkills.forEach { add(buildJsonObject { put("name", it) }) } })
            vacancy.videoUrl?.let { url ->
                put("video_vacancy", buildJsonObject {
                    put("url", url)
                    vacancy.videoCoverUrl?.let { cover -> put("cover", buildJsonObject { put("url", cover) }) }
                })
            }
        }))
    }

    private fun chat(exchange: HttpExchange, alias: String) {
        val title = store.chatTitle(alias) ?: return send(exchange, 404, error("not_found"))
        send(exchange, 200, buildJsonObject {
            put("id", alias)
            put("title", title)
        })
    }

    /** A page of the applicant's chats, the latest first; only for a signed-in user. */
    private fun chats(exchange: HttpExchange, query: Map<String, String>) {
        if (store.signedInUser() == null) return send(exchange, 403, error("forbidden"))
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (page < 0 || perPage <= 0) return send(exchange, 400, error("bad_argument"))
        val found = store.chatList()
        val aliases = found.drop(page * perPage).take(perPage).map { it.first }
        send(exchange, 200, buildJsonObject {
            put("chats", buildJsonObject {
                put("items", JsonArray(aliases.map { chatJson(it, allMessages = false) }))
                put("found", found.size)
                put("page", page)
                put("pages", (found.size + perPage - 1) / perPage)
                put("per_page", perPage)
            })
            put("participants", chatParticipantsJson(aliases))
            put("resources", chatResourcesJson(aliases))
        })
    }

    private fun articles(exchange: HttpExchange, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (page < 0 || perPage <= 0) {
            send(exchange, 400, error("bad_argument"))
            return
        }
        val found = store.findArticles(query["topic"])
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(found.drop(page * perPage).take(perPage).map { it.toJson() }))
            put("found", found.size)
            put("page", page)
            put("pages", (found.size + perPage - 1) / perPage)
            put("per_page", perPage)
        })
    }

    private fun careerCourses(exchange: HttpExchange, query: Map<String, String>) {
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (offset < 0 || limit <= 0) {
            send(exchange, 400, error("bad_argument"))
            return
        }
        val found = sortCareerCourses(store.findCareerCourses(query["purpose"]), query["sort"])
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(found.drop(offset).take(limit).map { it.toJson() }))
            put("found", found.size)
        })
    }

    /**
     * The courses in the order [sort] names: by length (SHORT, LONG) or by price (PRICE_UP, PRICE_DOWN), those without
     * one last; any other sort keeps the store's order.
     */
    private fun sortCareerCourses(courses: List<ServerStore.CareerCourse>, sort: String?): List<ServerStore.CareerCourse> {
        val key: (ServerStore.CareerCourse) -> Int? = when (sort) {
            "SHORT", "LONG" -> { course -> course.durationValue }
            "PRICE_UP", "PRICE_DOWN" -> { course -> course.fullAmount }
            else -> return courses
        }
        val descending = sort == "LONG" || sort == "PRICE_DOWN"
        val (known, unknown) = courses.partition { key(it) != null }
        val sorted = known.sortedBy { key(it) }
        return (if (descending) sorted.reversed() else sorted) + unknown
    }

    private fun actionCards() = buildJsonObject {
        put("items", JsonArray(store.actionCards().map { card ->
            buildJsonObject {
                put("id", card.id)
                put("type", card.type)
                put("title", card.title)
                card.counter?.let { put("counter", it) }
                card.url?.let { put("url", it) }
            }
        }))
    }

    private fun profile(fields: JsonObject) = buildJsonObject {
        put("profile", fields)
        put("conditions", JsonObject(store.profileConditions.toMap()))
    }

    private fun verificationMethods(exchange: HttpExchange, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        when {
            store.signedInUser() == null -> send(exchange, 401, error("not_authorized"))
            page < 0 || perPage <= 0 -> send(exchange, 400, error("bad_argument"))
            else -> {
                val found = store.verificationMethods()
                send(exchange, 200, buildJsonObject {
                    put("items", JsonArray(found.drop(page * perPage).take(perPage).map { it.toJson() }))
                    put("found", found.size)
                    put("page", page)
                    put("pages", (found.size + perPage - 1) / perPage)
                    put("per_page", perPage)
                })
            }
        }
    }

    private fun updateSkillLevels(exchange: HttpExchange) {
        if (store.signedInUser() == null) {
            send(exchange, 401, error("not_authorized"))
            return
        }
        val items = (readBody(exchange)?.get("items") as? JsonArray)?.map { it as? JsonObject }
        val levels = items?.map { item -> item?.string("skill_id")?.let { id -> item.string("level")?.let { id to it } } }
        if (levels == null || levels.any { it == null || it.second !in SKILL_LEVELS }) {
            send(exchange, 400, error("bad_json_body"))
            return
        }
        store.setSkillLevels(levels.filterNotNull())
        send(exchange, 204, null)
    }

    private fun updateProfile(exchange: HttpExchange) {
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
        val fields = body?.get("profile") as? JsonObject
        if (fields == null) {
            send(exchange, 400, error("bad_json_body"))
            return
        }
        store.updateProfile(fields)?.let { send(exchange, 200, profile(it)) } ?: send(exchange, 401, error("not_authorized"))
    }

    private fun mineResumes() = store.resumes().let { resumes ->
        buildJsonObject {
            put("found", resumes.size)
            put("items", JsonArray(resumes.map { it.toJson() }))
        }
    }

    /** The applicant's resumes that the merge wizard may join into one. */
    private fun resumesForMerge() = buildJsonObject {
        put("items", JsonArray(store.resumes().map { resume ->
            buildJsonObject {
                put("id", resume.id)
                put("title", resume.title)
                put("updated_at", resume.updatedAt)
                resume.firstName?.let { put("first_name", it) }
                resume.lastName?.let { put("last_name", it) }
            }
        }))
    }

    private fun evaluations(items: List<ServerStore.Evaluation>) = buildJsonObject {
        put("items", JsonArray(items.map { item ->
            buildJsonObject {
                put("employer_id", item.employerId)
                put("employer_name", item.employerName)
                put("has_draft_review", item.hasDraftReview)
                item.position?.let { put("position", it) }
                item.areaId?.let { put("area_id", it) }
                put("is_employer_mapped", item.isEmployerMapped)
            }
        }))
    }

    /**
     * The employer's rating: the mean of its reviews' ratings to one decimal, and how many there are; the first
     * [SHOWN_REVIEWS] reviews with their titles, unless the employer hides them.
     */
    private fun reviewsSummary(reviews: ServerStore.EmployerReviews) = buildJsonObject {
        put("total_rating", if (reviews.ratings.isEmpty()) 0.0 else Math.round(reviews.ratings.average() * 10) / 10.0)
        put("reviews_count", reviews.ratings.size)
        put("reviews_are_hidden", reviews.hidden)
        put("is_open_employer", reviews.open)
        if (!reviews.hidden) {
            put("reviews", JsonArray(reviews.ratings.zip(reviews.titles).take(SHOWN_REVIEWS).map { (rating, title) ->
                buildJsonObject {
                    put("title", title)
                    put("total_rating", rating)
                }
            }))
        }
    }

    /** The summary of an employer's reviews with their pros, the benefits they name and the web page of them all. */
    private fun reviewsSummaryPage(reviews: ServerStore.EmployerReviews) = reviewsSummary(reviews).let { summary ->
        JsonObject(
            summary + buildJsonObject {
                put("alternate_url", "${url}employer/${reviews.employerId}/reviews")
                put("benefits", JsonArray(reviews.benefits.mapIndexed { index, name -> buildJsonObject { put("id", "$index"); put("name", name) } }))
                summary["reviews"]?.let { shown ->
                    put("reviews", JsonArray(shown.jsonArray.mapIndexed { index, review ->
                        JsonObject(review.jsonObject + buildJsonObject { reviews.pros.getOrNull(index)?.let { put("pros", it) } })
                    }))
                }
            },
        )
    }

    /** One review the signed-in user left, by its id: 401 for a guest, 404 for a review that is not theirs. */
    /** What the signed-in applicant may still do about an employer: review it or its interviews, complain. */
    private fun reviewStatus(exchange: HttpExchange, employerId: String) {
        val status = store.reviewStatus(employerId) ?: return send(exchange, 401, error("not_authorized"))
        send(exchange, 200, buildJsonObject {
            put("employer_review_status", status.employerStatus)
            put("employer_name", status.employerName)
            put("has_draft_review", status.hasDraftReview)
            put("interviews_to_rate", JsonArray(status.interviewIds.map { id -> buildJsonObject { put("id", id) } }))
            put("complaint_available", status.complaintAvailable)
        })
    }

    private fun myReview(exchange: HttpExchange, id: String) {
        val reviews = store.reviews() ?: return send(exchange, 401, error("not_authorized"))
        val review = reviews.firstOrNull { it.id == id } ?: return send(exchange, 404, error("not_found"))
        send(exchange, 200, buildJsonObject {
            put("id", review.id)
            put("employer_name", review.employerName)
            put("position", review.position)
        })
    }

    private fun reviews(items: List<ServerStore.Review>) = buildJsonObject {
        put("items", JsonArray(items.map { item ->
            buildJsonObject {
                put("id", item.id)
                put("employer_name", item.employerName)
                put("position", item.position)
            }
        }))
    }

    private fun positions(positions: List<ServerStore.Position>) = buildJsonObject {
        put("items", JsonArray(positions.map { position ->
            buildJsonObject {
                put("id", position.id)
                put("text", position.name)
                put("professional_roles", JsonArray(position.roles.map { (id, name) ->
                    buildJsonObject { put("id", id); put("name", name) }
                }))
            }
        }))
    }

    private fun subrolesPrediction(subroles: List<ServerStore.PredictedSubrole>) = buildJsonObject {
        put("subroles", JsonArray(subroles.map { subrole ->
            buildJsonObject {
                put("id", subrole.id)
                put("name", subrole.name)
                put("main", subrole.main)
                put("grades", JsonArray(subrole.grades.map { grade ->
                    buildJsonObject {
                        put("id", grade.id)
                        put("name", grade.name)
                        put("profession_grade_title", grade.professionGradeTitle)
                        put("rank", grade.rank)
                    }
                }))
            }
        }))
    }

    private fun activity() = buildJsonObject {
        put("activity_value", store.activityValue)
    }

    private fun activityEvents() = buildJsonObject {
        put("items", JsonArray(store.activityEvents.map { (title, percent) ->
            buildJsonObject {
                put("title", title)
                put("percent", percent)
            }
        }))
    }

    private fun error(type: String) = buildJsonObject {
        put("errors", JsonArray(listOf(buildJsonObject { put("type", type) })))
    }

    private fun send(exchange: HttpExchange, code: Int, body: JsonElement?) {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1)
            return
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private companion object {
        /** The applicant's id among a chat's participants. */
        const val CHAT_ME = "me"

        const val DEFAULT_PER_PAGE = 20
        /** How long the sign-in waits before it may send another sign-in code. */
        const val AUTH_CODE_RESEND_SECONDS = 60
        const val MAP_CLUSTER_PRECISION = 0.01
        /** How many of a mentor's reviews their page shows. */
        const val MENTOR_REVIEWS = 3
        const val SUGGEST_LIMIT = 10
        val SKILL_LEVELS = setOf("base", "medium", "advanced")
        const val SHOWN_REVIEWS = 3
    }

    /** The professional roles by their categories: each category's roles that the dictionary holds, in its order. */
    private fun professionalCategories(exchange: HttpExchange) {
        val roles = store.professionalRoles().associateBy { it.id }
        send(exchange, 200, JsonArray(store.professionalCategories().map { category ->
            buildJsonObject {
                put("id", category.id)
                put("name", category.name)
                put("roles", JsonArray(category.roleIds.mapNotNull { roles[it] }.map { role ->
                    buildJsonObject {
                        put("id", role.id)
                        put("name", role.name)
                        put("is_default", role.id in category.defaultRoleIds)
                    }
                }))
            }
        }))
    }
}
