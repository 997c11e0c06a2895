/*
 * Maps the API's employer to SmallEmployer. It copies the id and logo addresses and turns missing
 * flags into false.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import ru.hh.shared.core.model.employer.LogoUrls
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.network.model.vacancy.SmallEmployerNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * An employer without a name can't be shown: it throws ConvertException.
 */
@InjectConstructor
class SmallEmployerConverter : Converter<SmallEmployerNetwork, SmallEmployer> {
    /**
     * A missing logo block gives null logoUrls, but a block whose addresses are all null still
     * gives a LogoUrls holding nulls. Trusted, blacklisted and the IT accreditation each default
     * to false when absent.
     */
    override fun convert(item: SmallEmployerNetwork): SmallEmployer = SmallEmployer(
        id = item.id,
        name = item.name ?: throw ConvertException("'name' must not be null"),
        logoUrls = item.logoUrls?.let { LogoUrls(original = it.original, medium = it.medium, small = it.small) },
        isTrusted = item.trusted ?: false,
        isBlacklisted = item.blacklisted ?: false,
        accreditedItEmployer = item.accreditedItEmployer ?: false,
    )
}
