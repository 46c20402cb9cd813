/*
 * Shows one page of the store search: a pull-to-refresh list fed by a StoreListViewModel that the
 * factory builds around the activity's shared SearchStoreViewModel. Every data emission is drawn
 * in full. The error and isChanged streams only reset the refresh and load-more indicators.
 */
package com.example.appshell.module.searchstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.appshell.adapter.home.RetailStoreAdapter
import com.example.appshell.databinding.FragmentStoreListBinding
import com.example.appshell.viewmodel.SearchStoreViewModel
import com.example.appshell.viewmodel.ViewModelFactory

/**
 * One tab of the store search list: 0 sorted by distance, 1 by rating. A tap hands the store to
 * the hosting SearchStoreKtActivity.
 */
class StoreListKtFragment : Fragment() {
    companion object {
        private const val KEY_POSITION = "position"
        fun newInstance(position: Int) = StoreListKtFragment().apply {
            arguments = Bundle().apply { putInt(KEY_POSITION, position) }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView. The observers use the non-null local copy
     * and stop with viewLifecycleOwner.
     */
    private var binding: FragmentStoreListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentStoreListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The activity created the shared search model in its onCreate, so the provider returns it.
        val search = ViewModelProvider(requireActivity()).get(SearchStoreViewModel::class.java)
        // The position, as a string key, names this tab's model in the fragment's own ViewModel
        // store, so the model survives configuration changes along with the fragment.
        val viewModel = ViewModelProvider(this, ViewModelFactory(this, search))
            .get(requireArguments().getInt(KEY_POSITION).toString(), StoreListViewModel::class.java)
        val adapter = RetailStoreAdapter(this)
        // Taps are ignored when the host is not a SearchStoreKtActivity.
        adapter.setOnItemClickListener { _, _, store -> (activity as? SearchStoreKtActivity)?.onItemClicked(store) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Local to this view. Pull-to-refresh sets it and the next data or error clears it, so the
        // result after a refresh always counts as new content.
        var refreshing = false
        binding.smartRefresh.setOnRefreshListener { refreshing = true; viewModel.refresh() }
        binding.smartRefresh.setOnLoadMoreListener { viewModel.load() }

        viewModel.data.observe(viewLifecycleOwner, Observer {
            // A result counts as new when it follows a refresh, when its size differs from the
            // list shown, or when it is empty. With 20 shown, a load that still yields 20 gives
            // false and marks no more data, while one that yields 30 just finishes loading. An
            // empty result counts as new but still marks no more data.
            val added = refreshing || it.size != adapter.itemCount || it.isEmpty()
            refreshing = false
            binding.smartRefresh.finishRefresh()
            if (added && it.isNotEmpty()) binding.smartRefresh.finishLoadMore() else binding.smartRefresh.finishLoadMoreWithNoMoreData()
            // Each emission is taken as the complete list and replaces everything shown.
            adapter.clear()
            adapter.addAll(it)
            adapter.notifyDataSetChanged()
            if (it.isEmpty()) binding.common.setEmpty() else binding.common.clearState()
        })
        // An error leaves the list as it is and only stops both indicators.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            refreshing = false
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        })
        // Each emission clears the no-more-data state, so load-more works again.
        viewModel.isChanged().observe(viewLifecycleOwner, Observer { binding.smartRefresh.setNoMoreData(false) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
