package ru.hh.shared.core.dictionaries.repository.database

import dao.InterviewFeedbackFieldsDao
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.database.converter.ObnoVexFieldsDatabaseConverter
import toothpick.InjectConstructor

/**
 * The interview feedback fields of the dictionaries' database, kept for each country, over their
 * DAO and converter. Nothing in the program asks for it yet, so it holds no member.
 */
@InjectConstructor
class ObnoVexFieldsDatabaseRepository(
    private val dao: InterviewFeedbackFieldsDao,
    private val countryCodeSource: CountryCodeSource,
    private val converter: ObnoVexFieldsDatabaseConverter,
)
