/*
 * Fills one reacted-user row: it puts the user on the binding, then chooses the avatar and the
 * name label in a fixed order.
 */
package reactions

import androidx.recyclerview.widget.RecyclerView
import app.community2.ReactedUser
import com.aa.swipe.R
import com.elvodex.databinding.ReactedUserItemBinding
import com.squareup.picasso.Picasso

class ReactedUserViewHolder(
    private val binding: ReactedUserItemBinding,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(reactedUser: ReactedUser) {
        binding.user = reactedUser.user
        when {
            // An empty URL shows the default avatar directly, and a failed load falls back to the
            // same drawable.
            reactedUser.imageUrl.isNotEmpty() -> picasso.load(reactedUser.imageUrl)
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default)
                .into(binding.reactedUserImg)
            else -> binding.reactedUserImg.setImageResource(R.drawable.ic_user_default)
        }
        when {
            // The viewer's own row always shows the "you" string, even when a user name is set.
            // Other rows show the name, or the no-display-name string when the name is empty.
            reactedUser.isMe -> binding.reactedUserName.setText(R.string.you)
            reactedUser.userName.isNotEmpty() -> binding.reactedUserName.text = reactedUser.userName
            else -> binding.reactedUserName.setText(R.string.no_display_name)
        }
    }
}
