/*
 * Holds the string IDs of consent categories and a fragment tag, and checks whether a category
 * name is one of the two geofence IDs.
 */
package app.consent

object ConsentCategories {
    const val MG_SHARING_ID = "mg_sharing"
    const val STRICTLY_NECESSARY_ID = "strictly_necessary"
    private const val GEOFENCE_ID = "geofence"
    private const val GEOFENCE_INVERSE_ID = "geofence_inverse"
    const val FRAG_TAG = "ConsentSettingsFragment"

    /**
     * The match is exact and case-sensitive.
     */
    fun isGeofenceCategory(categoryName: String): Boolean {
        return categoryName == GEOFENCE_ID || categoryName == GEOFENCE_INVERSE_ID
    }
}
