/*
 * Supplies one ReactedUserListFragment page per reaction from a list of user lists, which setUsers
 * replaces as a whole. Item ids hash each position together with its list, and containsItem checks
 * an id against the current ids. FragmentStateAdapter therefore drops a page whose content changed
 * and creates a fresh one.
 */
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

    // Keyed by page and content, so new lists replace the pages built for the old ones.
    override fun getItemId(position: Int): Long = (position to userList[position]).hashCode().toLong()

    /**
     * An id built from a replaced list matches no current page, so its fragment is removed.
     */
    override fun containsItem(itemId: Long): Boolean = userList.indices.any { getItemId(it) == itemId }

    fun setUsers(list: List<List<ReactedUser>>) {
        userList.clear()
        userList.addAll(list)
        // A full change notice makes every page get rebound and its id checked again.
        notifyDataSetChanged()
    }
}
