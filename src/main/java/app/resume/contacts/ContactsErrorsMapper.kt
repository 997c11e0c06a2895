/*
 * Builds one ContactItemErrors per resume contact, in list order, from the shared fields map. For
 * each contact index it derives nested pointers under the given pointer for the contact, its value
 * and its type. It then fills every field and subfield slot with errorsFor from BaseErrorsMapper.
 */
package app.resume.contacts

import conditions.util.RawFieldError
import errors.BaseErrorsMapper
import ru.hh.applicant.feature.resume.core.network.model.error.contacts.ContactItemErrors
import ru.hh.applicant.feature.resume.core.network.model.error.contacts.ContactItemTypeErrors
import ru.hh.applicant.feature.resume.core.network.model.error.contacts.ContactValueErrors
import ru.hh.shared.core.model.resume.personal.contact.Contact
import java.util.SortedMap

class ContactsErrorsMapper(
    fields: SortedMap<String, RawFieldError>,
    pointer: String,
    private val contactsItems: List<Contact>
) : BaseErrorsMapper<List<ContactItemErrors>>(fields, pointer) {
    override fun mapErrors(): List<ContactItemErrors> {
        // Only the index of each contact is used, never the contact itself, so the result has
        // exactly as many entries as contactsItems and is empty when there are none. For example,
        // two contacts give lookups under indexes 0 and 1.
        return contactsItems.foldIndexed(arrayListOf<ContactItemErrors>()) { index, accumulator, _ ->
            val contactErrors = indexPointer(pointer, index)
            // valueErrors and typeErrors hold pointers, not errors. They are the parents for the
            // nested country, city, number and formatted lookups and for the id and name lookups
            // below.
            val valueErrors = childPointer(contactErrors, "value")
            val typeErrors = childPointer(contactErrors, "type")
            accumulator.add(
                ContactItemErrors(
                    errorsFor(childPointer(contactErrors, "value")),
                    ContactValueErrors(
                        errorsFor(childPointer(valueErrors, "country")),
                        errorsFor(childPointer(valueErrors, "city")),
                        errorsFor(childPointer(valueErrors, "number")),
                        errorsFor(childPointer(valueErrors, "formatted"))
                    ),
                    errorsFor(childPointer(contactErrors, "type")),
                    ContactItemTypeErrors(
                        errorsFor(childPointer(typeErrors, "id")),
                        errorsFor(childPointer(typeErrors, "name"))
                    ),
                    errorsFor(childPointer(contactErrors, "preferred")),
                    errorsFor(childPointer(contactErrors, "comment"))
                )
            )
            // The same accumulator list is returned on every step, so the fold ends with that
            // list.
            accumulator
        }
    }
}
