package profilestatus

/** Review state of a user's profile, sent by the backend by constant name. */
enum class ProfileApprovalStatus { Pending, Approved }
