/*
 * Lists reacted users in a RecyclerView: each row is inflated from reacted_user_item with the
 * shared GroupSpaceViewModel bound to it, then handed to a ReactedUserViewHolder that fills it
 * from one ReactedUser. ListAdapter compares each submitted list with the previous one using the
 * callback below, so only changed rows are rebound.
 */
package reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.community2.ReactedUser
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.elvodex.databinding.ReactedUserItemBinding
import com.squareup.picasso.Picasso

class ReactedUserAdapter(
    private val picasso: Picasso,
    private val groupSpaceViewModel: GroupSpaceViewModel
) : ListAdapter<ReactedUser, ReactedUserViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ReactedUserViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactedUserViewHolder {
        val binding = DataBindingUtil.inflate<ReactedUserItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.reacted_user_item,
            parent,
            false
        )
        // The view model is set once when the view is created, not on each bind, because it is the
        // same for every row.
        binding.setGsViewModel(groupSpaceViewModel)
        return ReactedUserViewHolder(binding, picasso)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ReactedUser>() {
            override fun areItemsTheSame(oldItem: ReactedUser, newItem: ReactedUser): Boolean {
                // Rows match by userId, so a user whose name or image changes keeps its row and is
                // rebound instead of being removed and re-added.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: ReactedUser, newItem: ReactedUser): Boolean {
                // Relies on ReactedUser's equals, so any difference it reports rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
