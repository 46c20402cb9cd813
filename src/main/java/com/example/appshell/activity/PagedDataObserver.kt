/*
 * Passes each PagingData that LiveData emits to the adapter. Any earlier submitData job is
 * cancelled first, so only the newest data feeds the adapter.
 */
package com.example.appshell.activity

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 把 LiveData 发出的每一份 PagingData 交给分页适配器；新数据到来时停止展示上一份
 */
class PagedDataObserver(private val adapter: PagingDataAdapter<Any, *>) : Observer<PagingData<Any>> {
    private var job: Job? = null

    override fun onChanged(data: PagingData<Any>?) {
        if (data == null) return
        // submitData suspends for as long as that data stays active, so the old job is cancelled
        // before the new data is submitted.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main.immediate).launch { adapter.submitData(data) }
    }
}
