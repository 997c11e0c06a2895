package dao

import toothpick.InjectConstructor

/**
 * The interview feedback fields' table of the dictionaries' database, as their database repository
 * is built with it. No line of the program calls it yet, so it holds no member.
 */
@InjectConstructor
class InterviewFeedbackFieldsDao
