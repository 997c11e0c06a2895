/*
 * A container state that holds a loaded search result.
 */
package app.search.container

import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.SearchContainerResult

class ContentLoaded(val result: SearchContainerResult) : SearchContainerState()
