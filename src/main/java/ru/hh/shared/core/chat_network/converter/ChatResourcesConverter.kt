/*
 * Builds the app's chat resources from the server's answer, keeping each map's keys as they came.
 * Vacancies and resumes are converted before negotiations, because each negotiation looks up its
 * vacancy and resume in those converted maps rather than in the raw ones.
 */
package ru.hh.shared.core.chat_network.converter

import chat.negotiation.ChatNegotiation
import chat.negotiation.NegotiationState
import resources.ChatResources
import ru.hh.shared.core.chat_network.network.resources.ChatResourcesNetwork
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.resume.ResumeResource
import ru.hh.shared.core.model.vacancy.ChatVacancy
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ChatResourcesConverter {

    /**
     * Each resource is keyed by its id; one without an id throws ConvertException. A negotiation takes its vacancy
     * and resume from the same answer (empty ones when the answer lacks them) and its state when the app knows it.
     */
    fun convert(item: ChatResourcesNetwork, requestDataModel: RequestDataModel): ChatResources {
        // Every vacancy gets the same requestDataModel. A missing name or employer name becomes
        // empty, and a missing archived flag becomes false.
        val vacancies = item.vacancies.orEmpty().mapValues { (_, vacancy) ->
            ChatVacancy(
                id = vacancy.id ?: throw ConvertException("'vacancy.id' must not be null"),
                name = vacancy.name.orEmpty(),
                employerName = vacancy.employerName.orEmpty(),
                isArchived = vacancy.archived ?: false,
                requestData = requestDataModel,
            )
        }
        val resumes = item.resumes.orEmpty().mapValues { (_, resume) ->
            ResumeResource(id = resume.id ?: throw ConvertException("'resume.id' must not be null"))
        }
        // The state matches a NegotiationsState entry by name, ignoring case; a null or unknown
        // state leaves negotiationsState null. A resume id that is absent from resumes still gives
        // a ResumeResource with that id, but a vacancy id that is absent from vacancies falls back
        // to ChatVacancy.empty.
        val negotiations = item.negotiations.orEmpty().mapValues { (_, negotiation) ->
            ChatNegotiation(
                id = negotiation.id ?: throw ConvertException("'negotiation.id' must not be null"),
                negotiationsState = NegotiationsState.entries.firstOrNull { it.name.equals(negotiation.state, ignoreCase = true) }
                    ?.let { NegotiationState.Applicant(it) },
                resume = negotiation.resumeId?.let { resumes[it] ?: ResumeResource(it) } ?: ResumeResource.empty,
                vacancy = negotiation.vacancyId?.let { vacancies[it] } ?: ChatVacancy.empty,
            )
        }
        return ChatResources(vacancies = vacancies, resumes = resumes, negotiations = negotiations)
    }
}
