package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.community.ResponseStyle

/** Holds how a profile attribute's response is shown (view_user_profile_attribute_response). */
open class GenericViewModel : ViewModel() {
    val responseStyle: MutableLiveData<ResponseStyle> = MutableLiveData(ResponseStyle.EmptyResponseStyle())
}
