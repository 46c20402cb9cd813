/*
 * Hands each PagingData the observed LiveData emits to the paging adapter on a coroutine in the
 * owner's lifecycle scope. It cancels the previous submission first, so one submission runs at a
 * time and all of them stop with that scope.
 */
package com.example.appshell.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 把 LiveData 发出的每一份 PagingData 交给分页适配器；新数据到来时停止展示上一份，界面销毁时一并停止
 */
class PagedDataObserver(private val adapter: PagingDataAdapter<Any, *>, private val owner: LifecycleOwner) : Observer<PagingData<Any>> {
    private var job: Job? = null

    override fun onChanged(data: PagingData<Any>?) {
        // A null emission returns early and leaves the current submission running.
        if (data == null) return
        job?.cancel()
        job = owner.lifecycleScope.launch { adapter.submitData(data) }
    }
}
