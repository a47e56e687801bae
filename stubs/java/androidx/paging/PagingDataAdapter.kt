// Stand-in for androidx.paging:paging-runtime (not served): PagingDataAdapter, a RecyclerView adapter that shows
// the pages of a PagingData through paging-common's PagingDataPresenter; only the members the app calls.
package androidx.paging

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            // Every page change redraws the list.
            notifyDataSetChanged()
        }
    }

    /** Shows the pages of [pagingData]; suspends while they load. */
    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    fun refresh() = presenter.refresh()

    /** The item at [position] (null while it is a placeholder); reading near the end loads the next page. */
    protected fun getItem(position: Int): T? = presenter[position]

    override fun getItemCount(): Int = presenter.size

    fun addOnPagesUpdatedListener(listener: () -> Unit) = presenter.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) = presenter.removeOnPagesUpdatedListener(listener)

    /** This adapter followed by [footer], which shows the state of loading the next page. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        presenter.addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
