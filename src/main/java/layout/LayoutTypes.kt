package layout

/** Layouts of the swiper's profile cards; [value] is the layout id the backend's configuration and the decisions use. */
enum class LayoutTypes(val value: Int) {
    LayoutVersionOne(1),
    LayoutVersionTwo(2),
}
