/*
 * Reuses the store search in search mode and replaces its tap handling with a return path chosen
 * by the "from" extra. Both entry points build the same intent, setting KEY_SEARCH_MODE and either
 * FROM_ORDER or FROM_TOPIC.
 */
package com.example.appshell.module.searchstore

import android.app.Activity
import android.content.Intent
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.topics.PublishActivity

/**
 * The store search used as a picker: for an order the store is returned as a result, for a topic
 * it is handed to PublishActivity.
 */
class SelectStoreActivity : SearchStoreKtActivity() {
    companion object {
        private const val KEY_FROM = "from"
        private const val FROM_ORDER = 1
        private const val FROM_TOPIC = 2

        @JvmStatic
        fun startFromOrder(activity: Activity, requestCode: Int) {
            // Started for a result, so the caller gets the store back in onActivityResult under
            // requestCode.
            activity.startActivityForResult(intent(activity, FROM_ORDER), requestCode)
        }

        @JvmStatic
        fun startFormTopic(activity: Activity) {
            activity.startActivity(intent(activity, FROM_TOPIC))
        }

        private fun intent(activity: Activity, from: Int) = Intent(activity, SelectStoreActivity::class.java)
            .putExtra(KEY_SEARCH_MODE, true)
            .putExtra(KEY_FROM, from)
    }

    override fun onItemClicked(store: WRetailStoreVO) {
        // A missing "from" extra defaults to FROM_ORDER, so any other launch returns a result.
        if (intent.getIntExtra(KEY_FROM, FROM_ORDER) == FROM_TOPIC) {
            PublishActivity.startWithStore(this, store)
        } else {
            // The result key is the class's simple name, "WRetailStoreVO", which the caller must
            // use to read the store.
            setResult(Activity.RESULT_OK, Intent().putExtra(WRetailStoreVO::class.java.simpleName, store))
        }
        // Finishes in both branches, so the picker closes as soon as a store is chosen.
        finish()
    }
}
