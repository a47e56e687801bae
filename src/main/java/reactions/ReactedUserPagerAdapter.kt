package reactions

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.community2.ReactedUser
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel

class ReactedUserPagerAdapter(
    fragment: Fragment,
    private val groupSpaceViewModel: GroupSpaceViewModel,
) : FragmentStateAdapter(fragment) {

    private val userList: MutableList<List<ReactedUser>> = mutableListOf()

    override fun getItemCount(): Int = userList.size

    override fun createFragment(position: Int): Fragment =
        ReactedUserListFragment.newInstance(userList[position], groupSpaceViewModel)

    /**
     * Replaces all pages; each inner list becomes one page, whose index must match its tab.
     */
    fun setUsers(list: List<List<ReactedUser>>) {
        userList.clear()
        userList.addAll(list)
        notifyDataSetChanged()
    }
}
