package pagination

/** How a list is paged: by page index or by cursor. */
enum class PaginationType { PageBased, CursorBased }
