/*
 * One pager page: a vertical RecyclerView of the users who gave one reaction. newInstance sets the
 * user list and view model directly as fields, not through arguments. An instance the system
 * recreates therefore lacks them, and onCreateView's initialization checks then leave its list
 * empty.
 */
package reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community2.ReactedUser
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.aa.swipe.core.BaseScreen
import com.squareup.picasso.Picasso

class ReactedUserListFragment : BaseScreen() {
    private lateinit var userList: List<ReactedUser>
    private lateinit var groupSpaceViewModel: GroupSpaceViewModel

    companion object {
        fun newInstance(
            userList: List<ReactedUser>,
            groupSpaceViewModel: GroupSpaceViewModel
        ): ReactedUserListFragment {
            return ReactedUserListFragment().also {
                it.userList = userList
                it.groupSpaceViewModel = groupSpaceViewModel
            }
        }
    }
    override val screenName: String
        get() = ReactedUserListFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the screen-view event flag from BaseScreen for each page.
        setScreenViewEventEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity is used as the context of the layout manager.
        val context = requireActivity()
        val picasso = Picasso.get()
        // Set the adapter
        val view = inflater.inflate(R.layout.reacted_user_list, container, false)
        // Only a RecyclerView root gets a layout manager and adapter, and only when newInstance
        // set the fields; otherwise the root is returned without them.
        if (view is RecyclerView && ::userList.isInitialized && ::groupSpaceViewModel.isInitialized) {
            with(view) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = ReactedUserAdapter(picasso, groupSpaceViewModel).apply {
                    // The list is submitted once. Later updates arrive as new pages from the pager
                    // adapter, not as resubmits here.
                    this.submitList(userList)
                }
            }
        }

        return view
    }
}
