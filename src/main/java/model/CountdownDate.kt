package model

import java.util.Date

/** The moment a rate card's offer or a feature's cooldown ends; countdowns run until [date]. */
data class CountdownDate(val date: Date)
