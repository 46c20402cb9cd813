/*
 * Creates the store search view models for a saved-state owner, giving the list and map models an
 * integer parsed from the provider key and the shared search model passed to this factory.
 */
package com.example.appshell.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.example.appshell.module.searchstore.StoreListViewModel
import com.example.appshell.module.searchstore.StoreMapKtViewModel

class ViewModelFactory(
    val owner: SavedStateRegistryOwner,
    val cachedViewModel: SearchStoreViewModel? = null,
    val defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            // Branches are tried in order, so a request for a supertype such as ViewModel yields a
            // StoreListViewModel. The key must parse as an integer, or toInt throws
            // NumberFormatException.
            modelClass.isAssignableFrom(StoreListViewModel::class.java) ->
                StoreListViewModel(key.toInt(),
                    cachedViewModel
                        ?: throw IllegalStateException("Set SearchViewModel Before Init")
                ) as T
            modelClass.isAssignableFrom(StoreMapKtViewModel::class.java) ->
                StoreMapKtViewModel(key.toInt(),
                    cachedViewModel
                        ?: throw IllegalStateException("Set SearchViewModel Before Init#2")
                ) as T
            // Bundle.getBoolean returns false for a missing key, so true is used only when
            // defaultArgs is null.
            modelClass.isAssignableFrom(SearchStoreViewModel::class.java) ->
                SearchStoreViewModel(defaultArgs?.getBoolean("searchMode") ?: true) as T


            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
