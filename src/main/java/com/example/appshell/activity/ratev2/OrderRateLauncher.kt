/*
 * A caller can launch the order rating screen with an order and get back whether rating finished,
 * the order code and an evaluate id. The activity loads the order's products that have no comment
 * yet and lets the user set stars and text for each one. On publish it sends them one at a time,
 * and each success moves on to the next index. Once the index passes the end, it returns
 * RESULT_OK. nextIndex remembers how far a failed run got, so the next tap resumes there instead
 * of resending comments already accepted.
 */
package com.example.appshell.activity.ratev2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.GlideManage
import com.example.appshell.databinding.ActivityOrderRateBinding
import com.example.appshell.entity.CMyOrderVO
import com.example.appshell.entity.COrderCommentListVO
import com.example.appshell.entity.COrderCommentVO
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.entity.XaResult
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.gson.JsonUtils
import okhttp3.Request

/**
 * 评价订单：结果为(是否已评价, 订单号, 评价id)
 */
object OrderRateLauncher : ActivityResultContract<CMyOrderVO, Triple<Boolean, String?, Int?>>() {
    /**
     * Only the order code travels in the intent; the activity reads it back through code.
     */
    override fun createIntent(context: Context, input: CMyOrderVO): Intent =
        Intent(context, OrderRateActivity::class.java).putExtra(OrderRateActivity.KEY_CODE, input.getCODE())

    /**
     * The first value is true only for RESULT_OK. The evaluate id is null without an intent, and 0
     * when the extra is missing, which is always the case for results from OrderRateActivity,
     * since it puts only KEY_CODE.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Triple<Boolean, String?, Int?> =
        Triple(resultCode == Activity.RESULT_OK, intent?.getStringExtra(OrderRateActivity.KEY_CODE), intent?.getIntExtra(OrderRateActivity.KEY_EVALUATE_ID, 0))
}

/**
 * 订单内每件商品打星(1-5)写评价，逐件提交
 */
class OrderRateActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderRateBinding
    private val adapter = MultiTypeAdapter()
    /**
     * This same list object is given to the adapter once and then changed in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private val rates = mutableListOf<Rate>()
    private var nextIndex = 0
    /**
     * The getter reads the intent on every access and can be null.
     */
    private val code get() = intent.getStringExtra(KEY_CODE)

    /**
     * Holds one row's edits, written by RateBinder's listeners. Each row starts at 5 stars with
     * empty text.
     */
    class Rate(val product: COrderCommentVO, var stars: Float = 5f, var detail: String = "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        adapter.register(Rate::class.java, RateBinder())
        adapter.items = rates
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.btnPublish.setOnClickListener {
            currentFocus?.clearFocus()
            publish(nextIndex)
        }
        load()
    }

    /**
     * Every operation goes through one generic endpoint, with the operation name under "url" and
     * the JSON body under "param". The request handle is stored in mOkHttpRequest, replacing the
     * previous one.
     */
    private fun post(op: String, param: Any, callback: ResultCallback<*>) {
        mOkHttpRequest = OkHttpRequest.Builder()
            .params(hashMapOf("url" to op, "param" to JsonUtils.toJson(param)))
            .url("https://app.shop.example/shop/api/callApi/sendPostV3")
            .postValiForm(callback)
    }

    private fun load() {
        binding.refreshLayout.isRefreshing = true
        // The order code is sent as a one-element list.
        post("Product/GetOrderProductComments", hashMapOf("OrderCode" to listOf(code)),
            object : ResultCallback<COrderCommentListVO>(this, APIType.CENTER_BACKGROUND) {
                override fun onResponse(response: COrderCommentListVO?) {
                    binding.refreshLayout.isRefreshing = false
                    // A reload starts again from the first item and keeps only products with
                    // IS_COMMENT 0. For example, an order of three products where one is already
                    // commented shows two rows. A null response leaves the list empty and publish
                    // disabled.
                    rates.clear()
                    nextIndex = 0
                    response?.getComments().orEmpty().filter { it.getIS_COMMENT() == 0 }.forEach { rates.add(Rate(it)) }
                    adapter.notifyDataSetChanged()
                    binding.btnPublish.isEnabled = rates.isNotEmpty()
                }

                // On failure, only the spinner stops; rows already loaded stay.
                override fun onError(result: XaResult<COrderCommentListVO>?, request: Request?, e: Exception?) {
                    super.onError(result, request, e)
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }

    private fun publish(index: Int) {
        // This is the end of the chain. With two rows, publish(0) leads to publish(1) and then
        // publish(2), which sets the result and finishes.
        if (index >= rates.size) {
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CODE, code))
            finish()
            return
        }
        // Without a token, the login check runs and nothing is sent. The button stays enabled
        // because it is disabled only further down.
        val token = userInfo?.token ?: run {
            checkUserLogin(null, null)
            return
        }
        val rate = rates[index]
        binding.btnPublish.isEnabled = false
        val param = hashMapOf<String, Any?>(
            "TOKEN" to token, "ORDER_CODE" to code, "PRODUCT_ID" to rate.product.getPRODUCT_ID(),
            "PERCENT" to (rate.stars * 2).toInt(), "ANONYMOUS" to 1, "STORE_CODE" to rate.product.getSTORE_CODE(),
            "STORE_NAME" to rate.product.getSTORE_NAME(), "DETAIL" to rate.detail, "IMAGES" to emptyList<String>()
        )
        post("Product/AddProductComment", param, object : ResultCallback<Any>(this, APIType.CENTER_BACKGROUND) {
            override fun onResponse(response: Any?) {
                // nextIndex advances before the next send, so if a later item fails, the next tap
                // starts at that item.
                nextIndex = index + 1
                publish(index + 1)
            }

            override fun onError(result: XaResult<Any>?, request: Request?, e: Exception?) {
                super.onError(result, request, e)
                // Re-enabling lets the user retry from nextIndex.
                binding.btnPublish.isEnabled = true
            }
        })
    }

    /**
     * Rows are built in code. The child order (image 0, name 1, rating 2, text 3) must match the
     * getChildAt indexes in onBindViewHolder.
     */
    private class RateBinder : ItemViewBinder<Rate, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val context = parent.context
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(32, 24, 32, 24)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(ImageView(context), LinearLayout.LayoutParams(160, 160))
                addView(TextView(context))
                addView(RatingBar(context).apply { numStars = 5; stepSize = 1f }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(EditText(context).apply { hint = "说说你的使用感受" })
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Rate) {
            val row = holder.itemView as LinearLayout
            GlideManage.displayImage(row.context, item.product.getLIST_IMG_SRC(), row.getChildAt(0) as ImageView)
            (row.getChildAt(1) as TextView).text = item.product.getSKU_NAME().orEmpty()
            val ratingBar = row.getChildAt(2) as RatingBar
            // The old listener is cleared first so that setting the rating on a recycled row does
            // not write into the item it showed before.
            ratingBar.setOnRatingBarChangeListener(null)
            ratingBar.rating = item.stars
            // A bar value of 0 is stored as 1, so PERCENT never drops below 2.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ -> item.stars = rating.coerceAtLeast(1f) }
            val editText = row.getChildAt(3) as EditText
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.setText(item.detail)
            editText.tag = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item.detail = s?.toString().orEmpty()
                }
            }.also { editText.addTextChangedListener(it) }
        }
    }

    companion object {
        /**
         * RateResultRewardLauncher uses these same keys for its own intent.
         */
        const val KEY_CODE = "code"
        const val KEY_EVALUATE_ID = "evaluate_id"
    }
}
