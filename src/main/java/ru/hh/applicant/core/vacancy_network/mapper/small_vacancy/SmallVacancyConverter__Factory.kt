/*
 * Builds SmallVacancyConverter objects for Toothpick. createInstance looks up twenty-two
 * converters and mappers in the scope it is handed and passes them straight into the converter's
 * constructor. The other overrides tell Toothpick that the class carries no scope, singleton or
 * releasable annotation. So each lookup runs in the caller's own scope, and no built converter is
 * kept for reuse.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.network_model.mapper.ChatInfoListConverter
import ru.hh.shared.core.dictionaries.data.api.converter.BrandingConverter
import ru.hh.shared.core.dictionaries.data.api.converter.ScheduleMapper
import ru.hh.shared.core.dictionaries.data.api.converter.VacancyBillingTypeConverter
import ru.hh.shared.core.dictionaries.data.api.converter.VacancyTypeConverter
import ru.hh.shared.core.network.model.address.AddressConverter
import ru.hh.shared.core.network.model.employer.mappers.InsiderInterviewConverter
import ru.hh.shared.core.network.model.vacancy.mappers.ContactsConverter
import ru.hh.shared.core.network.model.vacancy.mappers.CountersConverter
import ru.hh.shared.core.network.model.vacancy.mappers.SmallEmployerConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyFlyInFlyOutDurationConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancySnippetConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyTagsConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkFormatConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkScheduleByDaysConverter
import ru.hh.shared.core.network.model.vacancy.mappers.VacancyWorkingHoursConverter
import ru.hh.shared.core.network.model.vacancy.mappers.salary.VacancySalaryConverter
import toothpick.Factory
import toothpick.Scope

class SmallVacancyConverter__Factory : Factory<SmallVacancyConverter> {
    override fun createInstance(scope: Scope): SmallVacancyConverter {
        // getTargetScope hands back its argument unchanged, so every dependency is looked up in
        // the scope that asked for the converter, and through it in that scope's parents.
        val targetScope = getTargetScope(scope)
        // Each lookup needs a binding or an injectable constructor for that type somewhere in the
        // reachable scope chain. Otherwise building the converter fails at this point.
        val param1 = targetScope.getInstance(AddressConverter::class.java)
        val param2 = targetScope.getInstance(VacancyBillingTypeConverter::class.java)
        val param3 = targetScope.getInstance(ChatInfoListConverter::class.java)
        val param4 = targetScope.getInstance(ContactsConverter::class.java)
        val param5 = targetScope.getInstance(CountersConverter::class.java)
        val param6 = targetScope.getInstance(DepartmentConverter::class.java)
        val param7 = targetScope.getInstance(InsiderInterviewConverter::class.java)
        val param8 = targetScope.getInstance(VacancySalaryConverter::class.java)
        val param9 = targetScope.getInstance(SmallEmployerConverter::class.java)
        val param10 = targetScope.getInstance(VacancySnippetConverter::class.java)
        val param11 = targetScope.getInstance(VacancyTagsConverter::class.java)
        val param12 = targetScope.getInstance(VacancyTypeConverter::class.java)
        val param13 = targetScope.getInstance(ManagerActivityConverter::class.java)
        val param14 = targetScope.getInstance(VacancyPartTimeJobConverter::class.java)
        val param15 = targetScope.getInstance(SkillsMatchConverter::class.java)
        val param16 = targetScope.getInstance(BrandingConverter::class.java)
        val param17 = targetScope.getInstance(BrandCoverConverter::class.java)
        val param18 = targetScope.getInstance(ScheduleMapper::class.java)
        val param19 = targetScope.getInstance(VacancyWorkingHoursConverter::class.java)
        val param20 = targetScope.getInstance(VacancyWorkScheduleByDaysConverter::class.java)
        val param21 = targetScope.getInstance(VacancyWorkFormatConverter::class.java)
        val param22 = targetScope.getInstance(VacancyFlyInFlyOutDurationConverter::class.java)
        // The arguments are positional, so param1 through param22 must stay in the same order as
        // SmallVacancyConverter's constructor parameters. If a parameter is added or moved there,
        // this list must change with it.
        return SmallVacancyConverter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19, param20, param21, param22)
    }

    /**
     * Returning the incoming scope means the converter is not pinned to any named scope. It is
     * created wherever it is requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With both singleton flags false, Toothpick does not cache the result. Every request for
     * SmallVacancyConverter runs createInstance again and repeats all twenty-two lookups.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * No releasable marking, so a scope release has nothing of this factory's to drop.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
