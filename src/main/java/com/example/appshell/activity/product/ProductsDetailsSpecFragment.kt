/*
 * A bottom sheet for picking a product's quantity and acting on it through up to two buy buttons.
 * It opens fully expanded, seeds a quantity field from its arguments, and lets the minus and plus
 * buttons step that value. The host must be ProductsDetailActivity: its reminderSet LiveData
 * rebuilds the buttons from the activity's current product. The view model is scoped to the
 * activity, and its productsData and data streams are handed to observer classes that receive this
 * fragment. Those observers can use the scrolling and image-viewer helpers.
 */
package com.example.appshell.activity.product

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.example.appshell.R
import com.example.appshell.databinding.FragmentProductsDetailsSpecBinding
import com.example.appshell.entity.CacheProductDetailVO
import com.example.appshell.entity.ProductsReminderArrivalVo
import com.example.appshell.utils.ToastUtil
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

@AndroidEntryPoint
class ProductsDetailsSpecFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Last quantity written by the minus and plus handlers in onClick.
     */
    private var buySum = 0
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    private var onNumberLisrtener: OnProductsNumberLisrtener? = null
    private val TPL_SALEABLE = "saleable"
    val TPL_JIFEN = "jifen"
    private val TPL_VIRTUAL = "virtual"
    private val TPL_THIRD = "third"
    /**
     * The owner lambda scopes this view model to the activity, so the fragment shares one instance
     * with the host and with any other caller that uses the same owner.
     */
    val viewModel by viewModels<ProductsDetailsSpecViewModel>({ requireActivity() })

    override fun onStart() {
        super.onStart()
        val view = requireView()
        // BottomSheetBehavior.from needs the sheet container, which is this view's parent;
        // clearing its colour removes the container's own background behind the layout.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        // Open the sheet fully expanded and skip the collapsed state
        sheetBehavior = BottomSheetBehavior.from(parent)
        sheetBehavior!!.skipCollapsed = true
        sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    lateinit var binding: FragmentProductsDetailsSpecBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductsDetailsSpecBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quantity is read with the class's simple name as key and defaults to 1 when that key
        // is absent; num is null only when there are no arguments, and then the field keeps its
        // layout text.
        var num = arguments?.getInt(
            ProductsDetailsSpecFragment::class.java.simpleName,
            1
        )
        num?.let {
            // A value above 9999, such as 10000, puts 1 in the field and shows a toast instead.
            if (it > 9999) {
                binding.tvPdgGroupNum.setText("1")
                ToastUtil.showMessage(activity, "数量修改失败，超出限制数量")
                return@let
            }
            binding.tvPdgGroupNum.setText(it.toString())
        }
        binding.ivBottomDel.setOnClickListener { dismiss() }
        binding.rlPdgGroupSub.setOnClickListener(this)
        binding.rlPdgGroupAdd.setOnClickListener(this)
        binding.tvPdgGroupNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val edittext = charSequence.toString()
                // Empty or zero text is replaced with "1"; that setText runs this watcher again
                // with "1", which passes the check, so the replacement happens once.
                if (edittext.isEmpty() || edittext.toInt() == 0) {
                    binding.tvPdgGroupNum.setText("1")
                }
            }

            override fun afterTextChanged(edittext: Editable?) {}
        })
        // Divider decoration handed to the same-group observer below.
        val decor = DividerItemDecoration(
            10
        )

        // The cast throws ClassCastException unless the host is ProductsDetailActivity.
        val activity = requireActivity() as ProductsDetailActivity
        // This observes with the view's lifecycle as owner, so it stays active only for this
        // view's lifetime.
        activity.reminderSet.observe(
            viewLifecycleOwner
        ) {
            // The product is read from the activity when each reminder list arrives, so the
            // buttons pair the current product with the newest reminders.
            val productVO = activity.mProductDetailVO
            setupBottomButton(activity, productVO, it)
        }
        viewModel.productsData.observe(viewLifecycleOwner, ProductsDetailsSpecSkuObserver(this, view))
        viewModel.data.observe(
            viewLifecycleOwner,
            ProductsDetailsSpecSameGroupObserver(this, decor)
        )
    }

    private fun setupBottomButton(
        activity: ProductsDetailActivity,
        productVO: CacheProductDetailVO,
        reminders: List<ProductsReminderArrivalVo>?,
    ) {
        // Only the first two buttons are used. With one button the second slot is hidden and the
        // loop shows the first. With two, both slots are hidden and then shown again by the loop.
        // With none, visibility is left as it was.
        val buttons = productVO.buy_buttons.orEmpty().take(2)
        when (buttons.size) {
            1 -> binding.btnSpec2.visibility = View.GONE
            2 -> {
                binding.btnSpec1.visibility = View.GONE
                binding.btnSpec2.visibility = View.GONE
            }
        }
        buttons.forEachIndexed { index, cacheProductDetailBtnVO ->
            val (btnGroup, text) = when (cacheProductDetailBtnVO.buy_type) {
                "remind" -> {
                    // A "remind" button turns into "cancel_remind" when any reminder's SKU_CODE
                    // matches the product code, ignoring case.
                    val cancel = reminders.orEmpty().any {
                        productVO.code.equals(it.SKU_CODE, true)
                    }
                    if (cancel) {
                        "cancel_remind" to
                                "已设置到货提醒"
                    } else {
                        "remind" to
                                "到货提醒"
                    }
                }
                else -> {
                    // Other types use buy_type as the group key and put one label per line, so
                    // ["A","B"] becomes "A\nB".
                    cacheProductDetailBtnVO.buy_type to
                            cacheProductDetailBtnVO.buy_label.joinToString(
                                "\n"
                            )
                }
            }
            val bgcolor = if (btnGroup == "cancel_remind") {
                activity.resources.getDrawable(R.drawable.bg_products_cancel_reminder)
            } else {
                // The !! throws NullPointerException when the group has no entry in
                // buttonColorMap; the text colour instead falls back to white.
                ColorDrawable(ProductsDetailActivityExt.buttonColorMap[btnGroup]!!)
            }
            val textColor = ProductsDetailActivityExt.textColor[btnGroup] ?: Color.WHITE
            // Index 0 fills the first slot and index 1 fills the second.
            val button = when (index) {
                0 -> binding.btnSpec1
                else -> binding.btnSpec2
            }
            button.setOnClickListener(
                SetupBottomButtonClickListener(button, btnGroup, cacheProductDetailBtnVO, this, reminders, productVO, activity)
            )
            button.isEnabled = true
            button.visibility = View.VISIBLE
            button.background = bgcolor
            button.text = text
            button.setTextColor(textColor)
        }
    }


    internal fun moveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        n: Int
    ) {
        // Three cases. If n is at or above the first visible row, it is scrolled to directly. If
        // it is on screen, its child index is n - firstItem, so with first row 3 and n 5 it is
        // child 2, and scrolling by that child's top aligns it with the list top. Otherwise
        // scrollToPosition is used.
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            val top = mRecyclerView.getChildAt(n - firstItem).top
            mRecyclerView.scrollBy(0, top)
        } else {
            mRecyclerView.scrollToPosition(n)
        }
    }

    fun setOnNumberLisrtener(onSelectLisrtener: OnProductsNumberLisrtener) {
        onNumberLisrtener = onSelectLisrtener
    }

    interface OnProductsNumberLisrtener {
        fun onButtonClickNumber(sum: Int)
    }

    @OnClick(
        value = [R.id.rl_pdg_group_sub, R.id.rl_pdg_group_add]
    )
    /**
     * Both branches parse the field's current text as an Int and update the minus and plus icons
     * before changing the value.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_pdg_group_sub -> {
                val current = requireView().findViewById<EditText>(R.id.tv_pdg_group_num).text.toString().toInt()
                requireView().findViewById<ImageView>(R.id.iv_pdg_group_add).setImageResource(R.drawable.add_black)
                // At 1 the minus icon turns white, a toast is shown and the value stays at the
                // minimum of 1; otherwise the minus icon ends black.
                if (current == 2 || current == 1) requireView().findViewById<ImageView>(R.id.iv_pdg_group_sub).setImageResource(R.drawable.del_white)
                if (current == 1) {
                    ToastUtil.showMessage(activity, "最少购买一个哦")
                    return
                }
                requireView().findViewById<ImageView>(R.id.iv_pdg_group_sub).setImageResource(R.drawable.del_black)
                // For example, 5 becomes 4; the new text goes through the watcher, which leaves
                // non-zero values alone.
                buySum = current - 1
                requireView().findViewById<EditText>(R.id.tv_pdg_group_num).setText(buySum.toString())
                UIUtil.hideKeyboard(requireContext(), requireView().findViewById<EditText>(R.id.tv_pdg_group_num))
            }
            R.id.rl_pdg_group_add -> {
                val current = requireView().findViewById<EditText>(R.id.tv_pdg_group_num).text.toString().toInt()
                requireView().findViewById<ImageView>(R.id.iv_pdg_group_sub).setImageResource(R.drawable.del_black)
                // 999 is the ceiling here: the plus icon turns white, a toast is shown and the
                // value is not changed.
                if (current == 999) {
                    ToastUtil.showMessage(activity, "已经到达上限了哦")
                    requireView().findViewById<ImageView>(R.id.iv_pdg_group_add).setImageResource(R.drawable.add_white)
                    return
                }
                requireView().findViewById<ImageView>(R.id.iv_pdg_group_add).setImageResource(R.drawable.add_black)
                // For example, 41 becomes 42, and the keyboard is hidden after the step.
                buySum = current + 1
                requireView().findViewById<EditText>(R.id.tv_pdg_group_num).setText(buySum.toString())
                UIUtil.hideKeyboard(requireContext(), requireView().findViewById<EditText>(R.id.tv_pdg_group_num))
            }
        }
    }

    fun openBigImageActivity(position: Int, mProductBigImageVOs: List<String>) {
        // The image list goes in under ScanBigImageActivity's simple name, next to the start index
        // under "position".
        val b = Bundle()
        b.putSerializable(
            ScanBigImageActivity::class.java.simpleName,
            mProductBigImageVOs as Serializable
        )
        b.putInt("position", position)
        val i = Intent(activity, ScanBigImageActivity::class.java)
        i.putExtras(b)
        startActivity(i)
    }
}
