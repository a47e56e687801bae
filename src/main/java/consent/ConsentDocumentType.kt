package consent

/** The legal documents a user consents to; [value] is the backend's document type id. */
enum class ConsentDocumentType(val value: Int) { YuzuAppConsent(1), YuzuCommunitiesConsent(2) }
