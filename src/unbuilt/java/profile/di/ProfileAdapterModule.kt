/*
 * Supplies the profile domain's Moshi adapters, one factory method per adapter. Each method
 * constructs a new adapter typed as MoshiAdapter<*>. The star projection gives every adapter the
 * same return type, whatever value it converts, so they can be handled uniformly.
 */
package profile.di

import adapter.MoshiAdapter
import com.aa.swipe.network.domains.profile.moshi.CertificateVerificationStatusAdapter
import com.aa.swipe.network.domains.profile.moshi.GenderAdapter
import com.aa.swipe.network.domains.profile.moshi.LikesOriginTypeAdapter
import com.aa.swipe.network.domains.profile.moshi.OnlineStatusAdapter
import com.aa.swipe.network.domains.profile.moshi.ProfileApprovalStatusAdapter
import com.aa.swipe.network.domains.profile.moshi.ProfileVisibilityAdapter
import com.aa.swipe.network.domains.profile.moshi.UserSettingsUpdatePathAdapter
import com.aa.swipe.network.domains.profile.moshi.VerificationStatusAdapter

object ProfileAdapterModule {

    /**
     * Each call constructs a new adapter, so two calls to the same method return separate
     * instances.
     */
    fun provideCertificateVerificationStatusAdapter(): MoshiAdapter<*> {
        return CertificateVerificationStatusAdapter()
    }

    fun provideGenderAdapter(): MoshiAdapter<*> {
        return GenderAdapter()
    }

    fun provideLikesOriginTypeAdapter(): MoshiAdapter<*> {
        return LikesOriginTypeAdapter()
    }

    fun provideOnlineStatusAdapter(): MoshiAdapter<*> {
        return OnlineStatusAdapter()
    }

    fun provideProfileApprovalStatusAdapter(): MoshiAdapter<*> {
        return ProfileApprovalStatusAdapter()
    }

    fun provideProfileVisibilityAdapter(): MoshiAdapter<*> {
        return ProfileVisibilityAdapter()
    }

    fun provideUserSettingsUpdatePathAdapter(): MoshiAdapter<*> {
        return UserSettingsUpdatePathAdapter()
    }

    fun provideVerificationStatusAdapter(): MoshiAdapter<*> {
        return VerificationStatusAdapter()
    }
}
