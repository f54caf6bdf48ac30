package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ScrollPaginationListener(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {
    // The total number of items in the dataset after the last load
    private var previousTotal = 0

    // True if we are still waiting for the last set of data to load.
    private var loading = true

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private val visibleThreshold = 4
    // The current offset index of data you have loaded
    private var currentPage = 0

    // The current number of items known to the layout manager
    private fun getItemCount() = layoutManager.itemCount

    // Sets the starting page index
    private var startingPageIndex = 0

    // Called when the next page of data should be loaded
    abstract fun onLoadMore(page: Int, totalItemsCount: Int): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val firstVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        when {
            // If the item count dropped below the previous total, assume the
            // list is invalidated and should be reset back to initial state
            getItemCount() < previousTotal -> {
                currentPage = startingPageIndex
                previousTotal = getItemCount()
                if (getItemCount() == 0) {
                    loading = true
                }
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && getItemCount() > previousTotal) {
            loading = false
            previousTotal = getItemCount()
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && firstVisibleItem + visibleThreshold > getItemCount()) {
            currentPage++
            onLoadMore(currentPage, getItemCount())
            loading = true
        }
    }
}
