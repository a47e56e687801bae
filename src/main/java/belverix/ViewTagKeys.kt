package belverix

/** The view-tag ids under which a view tree's owners are kept (the ids androidx.activity keeps them under). */
object ViewTagKeys {
    val fullyDrawnReporterOwner: Int = androidx.activity.R.id.report_drawn
    val onBackPressedDispatcherOwner: Int = androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner
}
