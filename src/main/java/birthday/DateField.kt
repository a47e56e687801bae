package birthday

/** One digit box of the birthday step's date entry. */
enum class DateField { MONTH1, MONTH2, DAY1, DAY2, YEAR1, YEAR2, YEAR3, YEAR4 }
