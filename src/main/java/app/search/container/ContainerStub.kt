/*
 * A stub state for the search container, with texts for its title, message and action button; the
 * action itself stays private.
 */
package app.search.container

import ru.hh.applicant.feature.search_vacancy.full.presentation.container.model.SearchContainerStubAction

class ContainerStub(
    val title: String,
    val message: String,
    val actionTitle: String,
    private val action: SearchContainerStubAction
) : SearchContainerState()
