package birthday

import java.time.DateTimeException
import java.time.LocalDate

/** Checks a birthday typed digit by digit (MM DD YYYY): every digit given and a past calendar date. */
object BirthdayValidator {
    fun validate(
        month1: String?,
        month2: String?,
        day1: String?,
        day2: String?,
        year1: String?,
        year2: String?,
        year3: String?,
        year4: String?,
    ): Boolean {
        val digits = listOf(month1, month2, day1, day2, year1, year2, year3, year4)
        if (digits.any { it == null || it.length != 1 || !it[0].isDigit() }) return false
        val date = try {
            LocalDate.of((year1 + year2 + year3 + year4).toInt(), (month1 + month2).toInt(), (day1 + day2).toInt())
        } catch (e: DateTimeException) {
            return false
        }
        return date.isBefore(LocalDate.now())
    }
}
