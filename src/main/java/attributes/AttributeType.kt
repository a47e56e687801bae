package attributes

/**
 * The profile attributes the app treats specially, by the attribute id the profile and search APIs use.
 */
enum class AttributeType(val id: Int) {
    Education(9),
    Language(20),
    Religiosity(30),
    Intent(156),
    RelationshipStatus(413),
    Denominations(501),
    Roots(502),
    Pronouns(503),
    Flavor(504),
    AppUseIntent(505),
}
