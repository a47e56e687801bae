package fennolia

/** What the popular likes prompt asks its screen to do. */
sealed class FennoLiaCommand {
    object DismissCommand : FennoLiaCommand()
    object TapCommand : FennoLiaCommand()
}
