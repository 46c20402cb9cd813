/*
 * Shows a bottom sheet where the user picks a sign-up date and a time slot for a store activity,
 * then posts the choice on RxBus. initView reads the arguments (activity, preset date, preset slot
 * text, preset slot id) and wires two lists: dates on the left, slots on the right. initData then
 * observes the view model's slot list, builds the date range from the activity's begin and end
 * dates and the current time, and preselects defaults. Left clicks swap the right list between the
 * filtered first-day slots and the full slot list. Right clicks record the slot id and text, and
 * the OK button sends them in a StoreSignUpEvent.
 */
package com.example.appshell.storerelated.widget

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.databinding.DialogStoreSignUTimeBinding
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.data.StoreSignUpLeftVo
import com.example.appshell.storerelated.event.StoreSignUpEvent
import com.example.appshell.storerelated.viewbinder.StoreSignUpLeftViewBinder
import com.example.appshell.storerelated.viewbinder.StoreSignUpRightViewBinder
import com.example.appshell.storerelated.viewmodel.StoreSignUpTimeViewModel
import com.example.appshell.topics.tool.RxBus
import com.example.appshell.utils.DateUtils
import com.example.appshell.utils.QMUtil
import com.example.appshell.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * 门店活动报名时间选择框框
 */
@AndroidEntryPoint
class StoreSignUpTimeDialog : BaseBottomSheetDialogFragment() {
    private var storeActivityListVo: StoreActivityListVo? = null
    var arrivalDate: String? = null
    /**
     * A value of -1 means no slot was preset, so initData fills in the first available slot's id.
     */
    var dateconfigId = 0 //可预约时间的id
    var periodTime: String? = null       //预约时间段
    lateinit var binding: DialogStoreSignUTimeBinding
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    private val viewModel: StoreSignUpTimeViewModel by viewModels()
    val leftList: MutableList<StoreSignUpLeftVo> = ArrayList()
    /**
     * rightList and firstRightList hold the same StoreIntervalTimeVo instances from the observed
     * list, so setting selected through one list also changes the other.
     */
    val rightList: MutableList<StoreIntervalTimeVo> = ArrayList()
    /**
     * Slots offered for the first listed date; when the range starts today, this drops the hours
     * that have already passed.
     */
    val firstRightList: MutableList<StoreIntervalTimeVo> = ArrayList()
    lateinit var leftAdapter: MultiTypeAdapter
    lateinit var rightAdapter: MultiTypeAdapter
    /**
     * Index in leftList of the selected date, used to scroll the left list to it.
     */
    var leftPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogStoreSignUTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.timeListData.observe(viewLifecycleOwner) {
            if (QMUtil.isNotEmpty(it)) {
                for (i in it.indices) {
                    rightList.add(it[i])
                }
                val beginTimeFormat = storeActivityListVo?.BDATE
                val stopTimeFormat = storeActivityListVo?.EDATE
                val toDayStr = DateUtils.getToDayStr()
                val dateHour = DateUtils.getDateHourStr()
                val chooseTime =
                    DateUtils.convert2long(beginTimeFormat, DateUtils.TIME_FORMAT_NO_S)
                //使用可预约服务的时段记录的时间字段TIMEINTERVAL,组装出来的可选择报名时间日期
                val formatDates: MutableList<StoreIntervalTimeVo> = ArrayList()
                // True once the activity has begun, so the range starts today or tomorrow instead
                // of at BDATE.
                val noChooseTime = Date().time >= chooseTime
                val dates: List<String>
                if (noChooseTime) {//当前日期
                    // Takes the hour field (characters 6 to 8 of TIMEINTERVAL) of the last entry
                    // as the day's latest slot. For example, if that field is 18 and dateHour is
                    // 19, today is skipped.
                    val hours = it[it.size - 1].TIMEINTERVAL!!.substring(6, 8).toInt()
                    if (dateHour >= hours) {//最后一个时段已经超出今天的可选择时间了：则报名时间应该从明天开始选择
                        // Compares only the month-day part (characters 5 to 10). If today is the
                        // end date and its slots are over, the dialog closes without showing a
                        // list.
                        if (DateUtils.getToDayStr().substring(5, 10) == stopTimeFormat?.substring(
                                5,
                                10
                            )
                        ) {//今天就是报名截止日，报名已截止
                            ToastUtil.showMessage(context, "报名时间已经截止了")
                            dismiss()
                            return@observe
                        }
                        dates = DateUtils.getDateList(DateUtils.getNextDateStr(toDayStr), stopTimeFormat)
                        for (i in it.indices) {
                            formatDates.add(it[i])
                        }
                    } else {  //可选择报名时间从今天开始
                        dates = DateUtils.getDateList(toDayStr, stopTimeFormat)
                        for (i in it.indices) {
                            //还没有过的时段则提供选择，否则不让选择了
                            if (it[i].TIMEINTERVAL!!.substring(6, 8).toInt() > dateHour) {
                                formatDates.add(it[i])
                            }
                        }
                    }
                } else {  //当前活动的开始时间
                    dates = DateUtils.getDateList(beginTimeFormat, stopTimeFormat)
                    for (i in it.indices) {
                        formatDates.add(it[i])
                    }
                }
                // Relies on dates having at least one entry, because the first date becomes the
                // default when none was passed in.
                if (arrivalDate.isNullOrEmpty()) {
                    arrivalDate = dates[0]
                }
                //时间下标标示被选择的时间下标
                for (index in dates.indices) {
                    if (dates[index] == arrivalDate) {
                        leftList.add(StoreSignUpLeftVo(true, dates[index]))
                        leftPosition = index
                    } else {
                        leftList.add(StoreSignUpLeftVo(false, dates[index]))
                    }
                }
                leftAdapter.items = leftList
                leftAdapter.notifyDataSetChanged()
                binding.rvLeft.scrollToPosition(leftPosition)
                //默认刚进去的时候，选中对应的数据
                if (dateconfigId == -1 && formatDates.size > 0) {
                    dateconfigId = formatDates[0].DATECONFIGPKID
                }
                if (periodTime.isNullOrEmpty() && formatDates.size > 0) {
                    periodTime = formatDates[0].TIMEINTERVAL
                }

                //第一天
                for (firstSignUpVo in formatDates) {
                    if (firstSignUpVo.TIMEINTERVAL == periodTime) {
                        firstSignUpVo.selected = true//选中与预约时间段相同的时段
                    } else {
                        firstSignUpVo.selected = false
                    }
                    firstRightList.add(firstSignUpVo)
                }
                rightAdapter.items = firstRightList
                rightAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        //获取页面传值
        storeActivityListVo = arguments?.get("actVo") as StoreActivityListVo
        arrivalDate = arguments?.getString("timeLeft")
        periodTime = arguments?.getString("timeRight")
        dateconfigId = arguments?.getInt("timeId")!!
        leftAdapter = MultiTypeAdapter()
        // Handles a date click: it picks which slot list the right side shows, then moves the left
        // selection to the clicked date.
        leftAdapter.register(StoreSignUpLeftVo::class.java, StoreSignUpLeftViewBinder { vo, pos ->
            leftPosition = pos
            // Index 0 uses the filtered first-day slots. If none of them is selected, the first
            // one is selected and becomes the current id and text.
            if (pos == 0) {//选中第一项，那么右侧显示第一天的时段
                var findEd = false
                for (index in firstRightList.indices) {
                    if (firstRightList[index].selected) {
                        findEd = true
                        break
                    }
                }
                if (!findEd && firstRightList.size > 0) {
                    firstRightList[0].selected = true
                    dateconfigId = firstRightList[0].DATECONFIGPKID
                    periodTime = firstRightList[0].TIMEINTERVAL
                }
                rightAdapter.items = firstRightList
            } else {
                // For later dates, the full slot list is shown, with the slot matching the current
                // dateconfigId marked.
                for (index in rightList.indices) {
                    rightList[index].selected = rightList[index].DATECONFIGPKID == dateconfigId
                }
                rightAdapter.items = rightList
            }
            for (leftIndex in leftList.indices) {
                // Matching is by date text, so the clicked date becomes selected and is stored as
                // arrivalDate.
                leftList[leftIndex].selected = leftList[leftIndex].time == vo.time
                if (leftList[leftIndex].time == vo.time) {
                    arrivalDate = leftList[leftIndex].time
                }
            }
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        })
        binding.rvLeft.adapter = leftAdapter
        //可预约时间段列表
        rightAdapter = MultiTypeAdapter()
        rightAdapter.register(StoreIntervalTimeVo::class.java,
            StoreSignUpRightViewBinder { vo ->
                for (index in rightAdapter.items.indices) {
                    val firstSignUpVo = rightAdapter.items[index] as StoreIntervalTimeVo
                    firstSignUpVo.selected = firstSignUpVo.DATECONFIGPKID == vo.DATECONFIGPKID
                    if (firstSignUpVo.DATECONFIGPKID == vo.DATECONFIGPKID) {
                        dateconfigId = firstSignUpVo.DATECONFIGPKID
                        periodTime = firstSignUpVo.TIMEINTERVAL
                    }
                }
                rightAdapter.notifyDataSetChanged()
            })
        binding.rvRight.adapter = rightAdapter
        binding.tvStoreSignUpOk.setOnClickListener { view ->
            if (arrivalDate.isNullOrEmpty() || periodTime.isNullOrEmpty()) {
                ToastUtil.showMessage(view.context, "请选择正确的时间")
                return@setOnClickListener
            }
            // Listeners on RxBus receive the date, slot id and slot text, then the sheet closes
            // even if state was already saved.
            RxBus.post(StoreSignUpEvent(arrivalDate, dateconfigId, periodTime))
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val view = requireView()
        // The parent is the bottom sheet container. Clearing its background lets the layout's own
        // background show.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        sheetBehavior = BottomSheetBehavior.from(parent)
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
        // height, and the sheet opens fully expanded.
        sheetBehavior?.skipCollapsed = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * @param vo 活动需要显示的详细信息
         */
        fun newInstance(
            vo: StoreActivityListVo,
            timeId: Int,
            timeLeft: String?,
            timeRight: String?
        ): StoreSignUpTimeDialog {
            // Packs the activity and the preset selection under the keys that initView reads back.
            val args = Bundle()
            val fragment = StoreSignUpTimeDialog()
            args.putParcelable("actVo", vo)
            args.putInt("timeId", timeId)
            args.putString("timeLeft", timeLeft)
            args.putString("timeRight", timeRight)
            fragment.arguments = args
            return fragment
        }
    }
}
