/*
 * Shows the reward for an order rating just submitted and lets the user claim it. The input is the
 * order code and evaluate id, both stored in the intent; every request sends them along with the
 * user token. On open, one call loads the reward. The claim button calls a second operation
 * through the same helper and, on success, finishes with RESULT_OK, which the launcher turns into
 * true.
 */
package com.example.appshell.activity.ratev2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.databinding.FragmentOrderRateResultListBinding
import com.example.appshell.net.callback.ResultCallback
import com.example.appshell.net.request.OkHttpRequest
import com.example.appshell.utils.ToastUtil
import com.example.appshell.utils.gson.JsonUtils

/**
 * 评价奖励：输入(订单号, 评价id)，结果为是否已领取
 */
object RateResultRewardLauncher : ActivityResultContract<Pair<out String?, out Int?>, Boolean>() {
    /**
     * A null evaluate id is stored as 0.
     */
    override fun createIntent(context: Context, input: Pair<out String?, out Int?>): Intent =
        Intent(context, RateResultRewardActivity::class.java)
            .putExtra(OrderRateActivity.KEY_CODE, input.first)
            .putExtra(OrderRateActivity.KEY_EVALUATE_ID, input.second ?: 0)

    /**
     * Leaving by the back arrow or the bottom anchor gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

/**
 * 评价成功页：显示本次评价可得的奖励，领取后返回成功
 */
class RateResultRewardActivity : BaseActivity() {
    private lateinit var binding: FragmentOrderRateResultListBinding
    private val adapter = MultiTypeAdapter()

    /**
     * The field names match the JSON keys. In the code below, STATUS 0 is treated as not yet
     * claimed.
     */
    class Reward {
        var REWARD_POINTS = 0
        var STATUS = 0
        var REWARD_LIST: List<String>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentOrderRateResultListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = "评价成功"
        adapter.register(String::class.java, LineBinder())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.bottomAnchor.setOnClickListener { finish() }
        binding.button.setOnClickListener { receive() }
        post("Order/GetOrderEvaluateReward") { reward ->
            binding.subtitle.text = if (reward.REWARD_POINTS > 0) "可获得${reward.REWARD_POINTS}积分" else "感谢您的评价"
            adapter.items = reward.REWARD_LIST.orEmpty()
            adapter.notifyDataSetChanged()
            // The button is enabled only when the reward is unclaimed and worth points. For
            // example, STATUS 0 with 0 points reads "领取奖励" but is disabled, while STATUS 1 reads
            // "已领取" and is disabled.
            binding.button.isEnabled = reward.STATUS == 0 && reward.REWARD_POINTS > 0
            binding.button.text = if (reward.STATUS == 0) "领取奖励" else "已领取"
        }
    }

    private fun receive() {
        // Nothing is sent unless checkUserLogin returns true. The button is disabled before the
        // request so that a second tap cannot claim twice.
        if (!checkUserLogin(null, null)) return
        binding.button.isEnabled = false
        post("Order/ReceiveOrderEvaluateReward") {
            ToastUtil.showMessage(this, "领取成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The token is null when there is no user; it is sent as is.
     */
    private fun post(op: String, onReward: (Reward) -> Unit) {
        val param = hashMapOf<String, Any?>(
            "TOKEN" to userInfo?.token,
            "ORDER_CODE" to intent.getStringExtra(OrderRateActivity.KEY_CODE),
            "ORDER_EVALUATE_ID" to intent.getIntExtra(OrderRateActivity.KEY_EVALUATE_ID, 0)
        )
        mOkHttpRequest = OkHttpRequest.Builder()
            .params(hashMapOf("url" to op, "param" to JsonUtils.toJson(param)))
            .url("https://app.shop.example/shop/api/callApi/sendPostV3")
            .postValiForm(object : ResultCallback<Reward>(this, APIType.CENTER_BACKGROUND) {
                override fun onResponse(response: Reward?) {
                    // A null response becomes a default Reward with 0 points, STATUS 0 and no
                    // list. On load this shows "感谢您的评价" with the button disabled; on claim it
                    // still counts as success.
                    onReward(response ?: Reward())
                }
            })
    }

    private class LineBinder : ItemViewBinder<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
            (holder.itemView as TextView).text = item
        }
    }
}
