package profileeditinterstitial

/** What the profile-edit interstitial's screen does next: nothing yet, close, or open the profile settings. */
sealed class ProfileEditInterstitialCommand {
    class None : ProfileEditInterstitialCommand()
    class Dismiss : ProfileEditInterstitialCommand()
    class UpdateSettings : ProfileEditInterstitialCommand()
}
