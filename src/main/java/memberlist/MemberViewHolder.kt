/*
 * Holds the views of one member list row from its binding and drives the row's decision overlay
 * through OverlayControls. The container is shown separately from its yes and no children, so a
 * caller picks a child and shows the container. hideOverlay resets all three, so the next show
 * starts clean.
 */
package memberlist

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.ItemSwlyBinding

class MemberViewHolder(val binding: ItemSwlyBinding) : RecyclerView.ViewHolder(binding.root), OverlayControls {
    val userImage: AppCompatImageView = binding.usrImage
    override val overlayContainer: ConstraintLayout = binding.overlayContainer

    val age: TextView = binding.age
    val name: TextView = binding.name
    val verifiedBadge: ImageView = binding.verifiedBadge
    val intent: ImageView = binding.intent
    private val overlayYes: FrameLayout = binding.overlayYes
    private val overlayNo: FrameLayout = binding.overlayNo


    /**
     * The yes and no overlays are kept exclusive: each show method hides the other one.
     */
    override fun showYesOverlay() {
        overlayNo.visibility = View.GONE
        overlayYes.visibility = View.VISIBLE
    }

    override fun showOverlay() {
        overlayContainer.visibility = View.VISIBLE
    }

    override fun hideOverlay() {
        overlayContainer.visibility = View.GONE
        overlayYes.visibility = View.GONE
        overlayNo.visibility = View.GONE
    }

    override fun showNoOverlay() {
        overlayNo.visibility = View.VISIBLE
        overlayYes.visibility = View.GONE
    }
}
