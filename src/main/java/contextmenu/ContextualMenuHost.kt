package contextmenu

/** The activity whose app bar shows the contextual menu of the screen it hosts. */
interface ContextualMenuHost {
    fun attachTopLeftMenu(contextualMenuProvider: ContextualMenuProvider)
}
