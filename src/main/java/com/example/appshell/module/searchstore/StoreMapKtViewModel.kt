/*
 * Adds a selection to the paged store list: currentStore is recomputed whenever data or
 * currentStoreIndex changes.
 */
package com.example.appshell.module.searchstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.viewmodel.SearchStoreViewModel

/**
 * The store list of the map layout plus the store the user is looking at (index -1 is none).
 */
class StoreMapKtViewModel(key: Int, search: SearchStoreViewModel) : StoreListViewModel(key, search) {

    val currentStoreIndex = MutableLiveData(-1)

    val currentStore: LiveData<WRetailStoreVO?> = MediatorLiveData<WRetailStoreVO?>().apply {
        // getOrNull yields null for -1 or for an index past the end, for example after a reload
        // shortens the list.
        val update = { _: Any? -> value = data.value?.getOrNull(currentStoreIndex.value ?: -1) }
        addSource(currentStoreIndex, update)
        addSource(data, update)
    }
}
