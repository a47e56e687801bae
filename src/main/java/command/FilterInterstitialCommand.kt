package command

/** What the filter interstitial's screen does next: nothing yet, close, or open the filters. */
sealed class FilterInterstitialCommand {
    object InitialCommand : FilterInterstitialCommand()
    object DismissCommand : FilterInterstitialCommand()
    object UpdateCommand : FilterInterstitialCommand()
}
