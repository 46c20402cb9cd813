/*
 * Full-screen dialog offering cart, message, customer service and scan shortcuts. Tapping the
 * backdrop or close dismisses it. The cart, message and service buttons go through loggedIn, which
 * dismisses only once the login check passes. The scan button dismisses and then hands the click
 * to the listener set by the host. The cart icon follows the activity-shared QuickBoxViewModel,
 * which this dialog observes but never fetches itself.
 */
package com.example.appshell.activity.camerax

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.example.appshell.activity.AccountMailBoxActivity
import com.example.appshell.activity.product.ShoppingCartActivity
import com.example.appshell.common.SPManage
import com.example.appshell.databinding.FragmentQuickNavigationPopupBinding
import com.example.appshell.topics.tool.CheckLoginUtils
import com.example.appshell.utils.CustomerServiceUtils

/**
 * The home page's quick box: cart (with the count of the shared QuickBoxViewModel), messages,
 * customer service and scan; the scan action is the caller's listener.
 */
class QuickNavigationPopup : DialogFragment() {
    companion object {
        fun newInstance() = QuickNavigationPopup()
    }

    /**
     * Set by the host before showing; without it the scan button only dismisses.
     */
    private var listener: View.OnClickListener? = null
    private val viewModel: QuickBoxViewModel by activityViewModels()

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuickNavigationPopupBinding.inflate(inflater, container, false)
        binding.btnClose.setOnClickListener { dismiss() }
        // The root fills the window (see onStart), so a tap anywhere outside the buttons
        // dismisses.
        binding.root.setOnClickListener { dismiss() }
        binding.btnSanCode.setOnClickListener {
            dismiss()
            listener?.onClick(it)
        }
        binding.btnCart.setOnClickListener { loggedIn { startActivity(Intent(requireContext(), ShoppingCartActivity::class.java)) } }
        binding.btnMessage.setOnClickListener { loggedIn { startActivity(Intent(requireContext(), AccountMailBoxActivity::class.java)) } }
        binding.btnService.setOnClickListener { loggedIn { CustomerServiceUtils.open(requireActivity()) } }
        // The staff shortcuts are only for housekeepers.
        val staff = SPManage.getInstance(requireContext()).userInfo?.isHousekeeper == true
        binding.staffAreaTitle.visibility = if (staff) View.VISIBLE else View.GONE
        binding.recyclerview.visibility = if (staff) View.VISIBLE else View.GONE
        // The pager stays hidden whatever the user's role.
        binding.viewPager.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentQuickNavigationPopupBinding.bind(view)
        // The icon is selected while the count is above 0: 3 cart goods select it, and 0 or null
        // clears it. Observing through viewLifecycleOwner drops the observer when the view is
        // destroyed.
        viewModel.cartCount.observe(viewLifecycleOwner, Observer { binding.iconCart.isSelected = (it ?: 0) > 0 })
    }

    private fun loggedIn(action: () -> Unit) {
        // When notLogin reports no login, the dialog stays open and the action is skipped.
        if (CheckLoginUtils.notLogin(requireContext())) return
        dismiss()
        action()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, once the dialog window exists, making it transparent and full screen
        // so the root's dismiss-on-tap covers the whole display.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
