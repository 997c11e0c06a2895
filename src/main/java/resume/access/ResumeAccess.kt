/*
 * Pairs a resume id with its access state; equality is by reference.
 */
package resume.access

import ru.hh.shared.core.model.resume.AccessState

class ResumeAccess(val resumeId: String, val accessState: AccessState)
