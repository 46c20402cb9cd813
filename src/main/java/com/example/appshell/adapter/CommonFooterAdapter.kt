/*
 * Adds one footer row under a PagingDataAdapter's list that follows its append state. The listener
 * registered in init copies every append state into loadState, and LoadStateAdapter turns each
 * change into showing, hiding or rebinding the row. The retry button calls retry on that same
 * adapter.
 */
package com.example.appshell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.appshell.databinding.NetworkStateItemBinding

/**
 * The footer row under a paged list: a spinner while the next page loads, the error with a retry
 * button when it failed, and "没有更多了" once the last page is in.
 */
class CommonFooterAdapter(private val adapter: PagingDataAdapter<*, *>) : LoadStateAdapter<CommonFooterAdapter.ViewHolder>() {

    init {
        adapter.addLoadStateListener { loadState = it.append }
    }

    /**
     * A finished list gets the end row only when it has items, so an empty result shows no footer;
     * NotLoading before the end shows nothing.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error ||
            (loadState.endOfPaginationReached && adapter.itemCount > 0)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        ViewHolder(NetworkStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        val binding = holder.binding
        binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        binding.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        binding.retryButton.setOnClickListener { adapter.retry() }
        // Any state other than loading that reaches this point is an error or the end, since
        // displayLoadStateAsItem lets no others through, so the text row shows the error's message
        // or the end text.
        binding.errorMsg.visibility = if (loadState is LoadState.Loading) View.GONE else View.VISIBLE
        binding.errorMsg.text = (loadState as? LoadState.Error)?.error?.message ?: "没有更多了"
    }

    class ViewHolder(val binding: NetworkStateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
