package birthday

import java.time.LocalDate
import java.time.YearMonth

/**
 * Checks a birthday typed digit by digit (MM DD YYYY): a digit not typed yet is null or blank; the digits
 * given must still be able to make a past calendar date (month 01-12, a day the month has, before today).
 */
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
        val digits = listOf(month1, month2, day1, day2, year1, year2, year3, year4).map { it?.takeIf(String::isNotBlank) }
        if (digits.any { it != null && (it.length != 1 || !it[0].isDigit()) }) return false
        fun number(vararg parts: String?): Int? = if (parts.any { it == null }) null else parts.joinToString("").toInt()
        if ((digits[0]?.toInt() ?: 0) > 1 || (digits[2]?.toInt() ?: 0) > 3) return false
        val month = number(digits[0], digits[1])
        val day = number(digits[2], digits[3])
        val year = number(digits[4], digits[5], digits[6], digits[7])
        if (month != null && month !in 1..12) return false
        if (day != null && day !in 1..31) return false
        if (month == null || day == null) return true
        // Without the year, February may still have its 29th (a leap year).
        if (day > YearMonth.of(year ?: 2000, month).lengthOfMonth()) return false
        return year == null || LocalDate.of(year, month, day).isBefore(LocalDate.now())
    }
}
