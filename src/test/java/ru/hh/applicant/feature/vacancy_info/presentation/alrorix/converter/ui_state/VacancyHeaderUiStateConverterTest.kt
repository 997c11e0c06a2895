/*
 * Runs VacancyHeaderUiStateConverter with real text converters over Robolectric resources and a
 * faked AppSettingsSource. The fake's isNewEmploymentFieldsEnabled flag chooses between the Old
 * and New layouts of WorkConditions. One FullVacancy fixture carries both the old fields and the
 * new ones, and it is converted once under each flag value. A third case removes the employment
 * form to show that the new layout also needs the vacancy to have one. Expected texts are literal
 * strings wrapped with toTextRes, so each assertion checks the exact wording.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import res.HeaderStringIds
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.EmploymentForm
import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.dictionaries.domain.model.FlyInFlyOutDuration
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.dictionaries.domain.model.WorkFormat
import ru.hh.shared.core.dictionaries.domain.model.WorkScheduleByDays
import ru.hh.shared.core.model.vacancy.VacancyPartTimeJob
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderTextRes
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.WorkConditions
import ru.hh.shared.core.vacancy.converter.EmploymentFormTextConverter
import ru.hh.shared.core.vacancy.converter.ExperienceTextConverter
import ru.hh.shared.core.vacancy.converter.WorkFormatTextConverter
import ru.hh.shared.core.vacancy.converter.WorkScheduleByDaysTextConverter
import ru.hh.shared.core.vacancy.converter.WorkingHoursTextConverter
import ru.hh.shared.core.vacancy.model.MoreFieldType
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyPartTimeJobHeaderMapper
import textres.toTextRes

@RunWith(RobolectricTestRunner::class)
class VacancyHeaderUiStateConverterTest {

    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())

    /**
     * Built per test so each case can set the flag. The flag reaches fake as a name-value pair for
     * isNewEmploymentFieldsEnabled.
     */
    private fun converter(newEmploymentFieldsEnabled: Boolean) = VacancyHeaderUiStateConverter(
        resources, CurrencyRepositoryImpl(), SalaryContentConverter(resources), VacancyPartTimeJobHeaderMapper(resources),
        EmploymentFormTextConverter(resources), WorkScheduleByDaysTextConverter(resources), WorkingHoursTextConverter(resources),
        WorkFormatTextConverter(), ExperienceTextConverter(resources),
        fake<AppSettingsSource>("isNewEmploymentFieldsEnabled" to newEmploymentFieldsEnabled),
    )

    /**
     * The old layout reads employment, schedule and partTimeJob. The new layout reads
     * employmentForm, flyInFlyOutDuration, workScheduleByDays and workFormat. Experience and
     * acceptKids appear under both layouts. The unset acceptHandicapped and frequency fields show
     * what the converter does with missing values.
     */
    private val vacancy = FullVacancy(
        smallVacancy = SmallVacancy.EMPTY.copy(
            schedule = Schedule("fullDay", "Полный день"),
            partTimeJob = VacancyPartTimeJob(workingDays = listOf("weekend"), workingTimeIntervals = listOf("four_hours")),
        ),
        employment = Employment("full", "Полная занятость"),
        experience = Experience("between1And3", "От 1 года до 3 лет"),
        acceptKids = true,
        employmentForm = EmploymentForm("FULL", "Полная"),
        flyInFlyOutDuration = listOf(FlyInFlyOutDuration("15", "15 дней")),
        workScheduleByDays = listOf(WorkScheduleByDays("5_2", "5/2"), WorkScheduleByDays("2_2", "2/2")),
        workFormat = listOf(WorkFormat("REMOTE", "Удалённо"), WorkFormat("HYBRID", "Гибрид")),
    )

    @Test
    fun `the old terms join employment and schedule, and name the part-time options with a conjunction before the last`() {
        val header = converter(newEmploymentFieldsEnabled = false).convert(vacancy)

        // In the old layout the experience name after the prefix starts lower-case ("от"). The
        // new-layout case below keeps the name as given ("От").
        assertEquals("Опыт работы: от 1 года до 3 лет".toTextRes(), header.experience)
        // The employment name is followed by the schedule name in lower case, joined by a comma.
        // The two part-time options, a four-hour interval and weekend days, are joined by "и"
        // rather than a comma, with the interval named first. temporaryJob is null because the
        // fixture gives no value for it.
        assertEquals(
            WorkConditions.Old(
                schedule = "Полная занятость, полный день".toTextRes(),
                temporaryJob = null,
                partTime = "Подработка: неполный день и по выходным".toTextRes(),
            ),
            header.employmentFields,
        )
        // acceptKids = true becomes a fixed string resource. The fields the fixture leaves unset
        // come out null.
        assertEquals(TextRes.fromRes(HeaderStringIds.acceptKids), header.acceptKids)
        assertNull(header.acceptHandicapped)
        assertNull(header.frequency)
    }

    @Test
    fun `the new terms, when turned on and given, show the employment form with its shifts and the first schedule with a count of the rest`() {
        val header = converter(newEmploymentFieldsEnabled = true).convert(vacancy)

        assertEquals("Опыт работы: От 1 года до 3 лет".toTextRes(), header.experience)
        assertEquals(
            WorkConditions.New(
                employmentForm = VacancyHeaderTextRes.create("Полная, вахта", " (смены: 15 дней)", MoreFieldType.FLY_IN_FLY_OUT),
                workScheduleByDays = VacancyHeaderTextRes.create("5/2", " и ещё 1", MoreFieldType.WORK_SCHEDULE_BY_DAYS),
                workingHours = null,
                acceptTemporary = null,
                nightShifts = null,
                workFormat = "Удалённо, Гибрид".toTextRes(),
            ),
            header.employmentFields,
        )
    }

    @Test
    fun `a vacancy without the new fields keeps the old terms even when they are turned on`() {
        // With employmentForm set to null, the Old layout comes back even though the flag is on.
        // The experience text then follows the old lower-case form as well.
        val header = converter(newEmploymentFieldsEnabled = true).convert(vacancy.copy(employmentForm = null))

        assertEquals(WorkConditions.Old::class, header.employmentFields::class)
        assertEquals("Опыт работы: от 1 года до 3 лет".toTextRes(), header.experience)
    }
}
