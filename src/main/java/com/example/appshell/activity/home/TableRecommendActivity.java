/*
 * Walks the user through a watch-recommendation form covering sex, one age band, profession tags,
 * hobby tags and a price range, and turns the answers into a CacheProductParamVO that is passed on
 * to TableReResultActivity. onCreate builds the adapters first, fills them from the resource
 * arrays next and attaches the tag listeners last. Each input has its own counter field, and every
 * input change goes through changeState, which keeps a running count of answered inputs and
 * enables the submit button. On submit, checkCondition gates buildCondition, which maps the
 * answers to option-id lists keyed "style", "dials_color" and "watch_position" and adds a
 * "min,max" price string.
 */
package com.example.appshell.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.TagVO;
import com.example.appshell.entity.request.CacheProductParamVO;
import com.example.appshell.widget.rangeseekbar.RangeSeekBar;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Observer;

/**
 * 腕表推荐
 */
public class TableRecommendActivity extends BaseTbActivity implements BaseRvAdapter.onItemClickListener<TagVO>, RangeSeekBar.OnRangeRateSeekBarChangeListener, RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {
    //BindView
    @BindView(R.id.iv_trMen)
    ImageView mIvTrMen;
    @BindView(R.id.iv_trWomen)
    ImageView mIvTrWomen;
    @BindView(R.id.rv_trAge)
    RecyclerView mRvTrAge;
    @BindView(R.id.tfl_trProfession)
    TagFlowLayout mTflTrProfession;
    @BindView(R.id.tfl_trHobby)
    TagFlowLayout mTflTrHobby;
    @BindView(R.id.tv_trComplete)
    TextView mTvTrComplete;
    @BindView(R.id.rsb_trPrice)
    RangeSeekBar<Integer> mRsbTrPrice;
    //BaseRvAdapter
    private TableRecommendRvAdapter mRvAdapter = null;
    //Tag
    private TableRecommendTagAdapter mProfessionAdapter = null;
    private TableRecommendTagAdapter mHobbyAdapter = null;
    private List<TagVO> mProfessionList = null;
    private List<TagVO> mHobbyList = null;
    //Enum
    private SexType mSexType = null;
    private AgeType mAgeType = null;
    //参数
    private int isSexSelected = 0;
    private int isAgeSelected = 0;
    private int isProfessionSelected = 0;
    private int isHobbySelected = 0;
    private int isPriceSelected = 0;
    //筛选项
    private List<String> mDialsColorBelow40Ids;
    private List<String> mDialsColorAbove40Ids;
    //价格区间
    private long minPrice = 0;
    private long maxPrice = 0;
    /**
     * Last valid integer range reported by the slider. It is used to put the thumbs back when the
     * user drags them onto the same value.
     */
    private int realMinPrice = 0;
    private int realMaxPrice = 0;
    //记录筛选项数量
    private int selectCount = 0;
    //CacheProductParamVO
    private CacheProductParamVO mCProductParamVO = null;
    //Array
    @BindArray(R.array.product_recommendStyleId)
    int[] mStyleId;
    @BindArray(R.array.tableRecommend_locationId)
    int[] mWatchLocationId;
    @BindArray(R.array.tableRecommend_locationName)
    String[] mWatchLocationName;
    @BindArray(R.array.tableRecommend_age)
    String[] ages;
    @BindArray(R.array.tableRecommend_ageValue)
    String[] ageValues;
    @BindArray(R.array.tableRecommend_DialsColor_below40Id)
    int[] dialsColorBelow40s;
    @BindArray(R.array.tableRecommend_DialsColor_above40Id)
    int[] dialsColorAbove40s;
    @BindArray(R.array.tableRecommend_profession)
    String[] professions;
    @BindArray(R.array.tableRecommend_profession_location)
    String[] professionLocations;
    @BindArray(R.array.tableRecommend_hobby)
    String[] hobbies;
    @BindArray(R.array.tableRecommend_hobby_location)
    String[] hobbyLocations;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_table_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.页面初始化
        initView();
        //2.数据初始化
        initData();
        //3.页面监听器
        setListener();
    }

    @Override
    public void initView() {
        //Params
        mCProductParamVO = new CacheProductParamVO();
        //Init
        mProfessionList = new ArrayList<>();
        mHobbyList = new ArrayList<>();
        //Adapter
        mRvAdapter = new TableRecommendRvAdapter(mActivity);
        mProfessionAdapter = new TableRecommendTagAdapter(mProfessionList);
        mHobbyAdapter = new TableRecommendTagAdapter(mHobbyList);
        //绑定适配器
        mRvTrAge.setLayoutManager(new NoGridLayoutManager(mContext, 4));
        mRvTrAge.setAdapter(mRvAdapter);
        mTflTrProfession.setAdapter(mProfessionAdapter);
        mTflTrHobby.setAdapter(mHobbyAdapter);
        //Listener
        mRvAdapter.setOnItemClickListener(this);
        mRsbTrPrice.setOnRangeRateSeekBarChangeListener(this);
        mRsbTrPrice.setOnRangeSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        //Age
        for (int i = 0; i < ages.length; i++) {
            mRvAdapter.add(new TagVO()
                    .setName(ages[i])
                    .setCode(ageValues[i]));
        }

        //dial's color
        mDialsColorBelow40Ids = new ArrayList<>();
        mDialsColorAbove40Ids = new ArrayList<>();
        // The dial-colour ids are turned into strings once here, so buildCondition can put these
        // lists straight into the options map.
        for (int id : dialsColorBelow40s) {
            mDialsColorBelow40Ids.add(id + "");
        }
        for (int id : dialsColorAbove40s) {
            mDialsColorAbove40Ids.add(id + "");
        }
        //Profession
        for (int i = 0; i < professions.length; i++) {
            mProfessionList.add(new TagVO()
                    .setName(professions[i])
                    .setCode(professionLocations[i]));
        }
        //Hobby
        for (int i = 0; i < hobbies.length; i++) {
            mHobbyList.add(new TagVO()
                    .setName(hobbies[i])
                    .setCode(hobbyLocations[i]));
        }
        //Notify
        mRvAdapter.notifyDataSetChanged();
        mProfessionAdapter.notifyDataChanged();
        mHobbyAdapter.notifyDataChanged();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        //Profession
        mTflTrProfession.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Trace: selecting a first tag makes the counter 1, so changeState adds one.
                // Selecting a second tag makes it 2, with no change. Clearing every tag resets it
                // to 0, so changeState subtracts one.
                isProfessionSelected++;
                if (mTflTrProfession.getSelectedList().size() == 0) {
                    isProfessionSelected = 0;
                }
                changeState(2);
                // Returning true tells TagFlowLayout the click was handled.
                return true;
            }
        });
        //Hobby
        mTflTrHobby.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                isHobbySelected++;
                if (mTflTrHobby.getSelectedList().size() == 0) {
                    isHobbySelected = 0;
                }
                changeState(3);
                return true;
            }
        });
    }

    /**
     * 腕表推荐年龄适配器
     */
    class TableRecommendRvAdapter extends BaseRvAdapter<TagVO> {

        public TableRecommendRvAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_tablerecommend;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, TagVO item) {
            TextView mTvTrAge = (TextView) holder.getView(R.id.tv_trAge);
            mTvTrAge.setText(item.getName());
            // The item's selected state follows its checked flag, so the grid shows the choice
            // made in onItemCLick after notifyDataSetChanged.
            mTvTrAge.setSelected(item.isChecked());
        }
    }

    /**
     * TableRecommend的TagAdapter
     */
    class TableRecommendTagAdapter extends TagAdapter<TagVO> {

        public TableRecommendTagAdapter(List<TagVO> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout flowLayout, int position, TagVO tagVO) {
            // Each tag is a freshly inflated TextView, inflated without a parent.
            TextView mTvItem = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tablerecommend_tag, null, false);
            mTvItem.setText(tagVO.getName());
            return mTvItem;
        }
    }

    @OnClick({R.id.ll_trMen, R.id.ll_trWomen, R.id.tv_trComplete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_trMen: //选择男表
                // Tapping the sex that is already chosen returns early, so the counter only
                // changes on a real switch. Once set, isSexSelected never returns to 0.
                if (mSexType == SexType.MEN)
                    return;
                mIvTrMen.setSelected(true);
                mIvTrWomen.setSelected(false);
                mSexType = SexType.MEN;
                isSexSelected++;
                changeState(0);
                break;
            case R.id.ll_trWomen: //选择女表
                if (mSexType == SexType.WOMEN)
                    return;
                mIvTrMen.setSelected(false);
                mIvTrWomen.setSelected(true);
                mSexType = SexType.WOMEN;
                isSexSelected++;
                changeState(0);
                break;
            case R.id.tv_trComplete: //完成专属定制
                // Only sex, age and a price range are required. Profession and hobby can be left
                // empty.
                if (checkCondition()) {//筛选条件的判断
                    buildCondition();
                    Bundle mBundle = new Bundle();
                    // The age band is passed along with the params. buildCondition sets it, and
                    // that only happens when an age item is checked.
                    mBundle.putSerializable(AgeType.class.getSimpleName(), mAgeType);
                    mBundle.putParcelable(CacheProductParamVO.class.getSimpleName(), mCProductParamVO);
                    openActivity(TableReResultActivity.class, mBundle);
                }
                break;
        }
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, TagVO item) {
        //1.避免重复点击导致筛选项数量增加
        if (item.isChecked())
            return;
        //2.切换选择状态
        for (TagVO vo : mRvAdapter.getData()) {
            vo.setChecked(false);
        }
        item.setChecked(true);
        mRvAdapter.notifyDataSetChanged();
        //3.切换完成后改变筛选项数量
        isAgeSelected++;
        changeState(1);
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue) {
        // Equal bounds are rejected. If no range has been accepted yet, the slider resets.
        // Otherwise it goes back to the last integer range recorded by the other callback.
        if (minValue == maxValue) {
            showToast("最低价格不能等于最高价格");
            if (minPrice == 0 && maxPrice == 0) //滑块没有选择过金额时，重置
                mRsbTrPrice.resetSelectedValues();
            else {
                mRsbTrPrice.setSelectedMinValue(realMinPrice);
                mRsbTrPrice.setSelectedMaxValue(realMaxPrice);
            }
            return;
        }
        minPrice = minValue;
        // When the top thumb sits at the slider's absolute maximum, maxPrice is sent as the fixed
        // value 100000000 instead of the slider maximum.
        if (maxValue == mRsbTrPrice.getAbsoluteMaxValue())
            maxPrice = 100000000;
        else
            maxPrice = maxValue;
        isPriceSelected++;
        changeState(4);
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<Integer> bar, Integer minValue, Integer maxValue) {
        // Equal bounds are not recorded, so realMinPrice/realMaxPrice keep the last range with
        // distinct ends for restoring the slider.
        if (minValue.intValue() == maxValue.intValue())
            return;
        realMinPrice = minValue;
        realMaxPrice = maxValue;
    }

    /**
     * 根据筛选类别做相应操作(改变实际筛选数量以及是否可以完成筛选的提交)
     */
    private void changeState(int index) {
        // index selects the input: 0 sex, 1 age, 2 profession, 3 hobby, 4 price. Any other value
        // only refreshes the label and button state.
        switch (index) {
            case 0: //性别
                if (isSexSelected == 1) {
                    selectCount++;
                } else if (isSexSelected == 0) {
                    selectCount--;
                }
                break;
            case 1: //年龄
                if (isAgeSelected == 1) {
                    selectCount++;
                } else if (isAgeSelected == 0) {
                    selectCount--;
                }
                break;
            case 2: //职业
                if (isProfessionSelected == 1) {
                    selectCount++;
                } else if (isProfessionSelected == 0) {
                    selectCount--;
                }
                break;
            case 3: //爱好
                if (isHobbySelected == 1) {
                    selectCount++;
                } else if (isHobbySelected == 0) {
                    selectCount--;
                }
                break;
            case 4: //价格
                if (isPriceSelected == 1) {
                    selectCount++;
                } else if (isPriceSelected == 0) {
                    selectCount--;
                }
                break;
        }
        mTvTrComplete.setText(String.format("完成专属定制(%s/5)", selectCount + ""));
        // The button's selected state needs only the three required inputs, while the label counts
        // all five. For example, with sex, age and hobby answered, the label reads 3/5 and the
        // button stays unselected.
        if (isSexSelected > 0 && isAgeSelected > 0 && isPriceSelected > 0) {
            mTvTrComplete.setSelected(true);
        } else {
            mTvTrComplete.setSelected(false);
        }
    }

    /**
     * 筛选选中条件的检查
     */
    private boolean checkCondition() {
        if (isSexSelected == 0) {
            return false;
        }
        if (isAgeSelected == 0) {
            return false;
        }
        if (isPriceSelected == 0) {
            return false;
        }
        // Guards against a zero-width range as well. This is reached only after a price change has
        // been accepted, which requires minValue to differ from maxValue.
        if (minPrice == maxPrice) {
            return false;
        }
        return true;
    }

    /**
     * 构建筛选项条件
     */
    private void buildCondition() {
        // 2.product_type_options
        final HashMap<String, List<String>> productTypeOptionsMap = new HashMap<>();
        //Profession、Hobby合并成一个watch_position
        // 2.1.限制性别
        if (mSexType == SexType.MEN) {//style
            List<String> styleOptions = new ArrayList<>();
            styleOptions.add(mStyleId[0] + "");
            productTypeOptionsMap.put("style", styleOptions);
        } else if (mSexType == SexType.WOMEN) {
            List<String> styleOptions = new ArrayList<>();
            styleOptions.add(mStyleId[1] + "");
            productTypeOptionsMap.put("style", styleOptions);
        }
        // 2.2.限制年龄
        for (TagVO vo : mRvAdapter.getData()) {
            if (!vo.isChecked())
                continue;
            // The code is parsed as an integer and subtracted from the current calendar year. For
            // example, a value 30 below the current year gives 30 and chooses the below-40
            // colours, while one 41 below gives 41 and the above-40 colours.
            int selectedAge = Integer.parseInt(vo.getCode());
            Calendar mCalendar = Calendar.getInstance();
            int currentYear = mCalendar.get(Calendar.YEAR);
            if ((currentYear - selectedAge) <= 40) {
                productTypeOptionsMap.put("dials_color", mDialsColorBelow40Ids);
                mAgeType = AgeType.BELOW40;
            } else {
                productTypeOptionsMap.put("dials_color", mDialsColorAbove40Ids);
                mAgeType = AgeType.ABOVE40;
            }
            break;
        }

        // 2.3.限制职业：结合爱好一起
        //Profession
        String mProfessionCode = "";
        Set<Integer> mProfessionIndexSet = mTflTrProfession.getSelectedList();
        if (mProfessionIndexSet.size() > 0) {
            // Each pass overwrites mProfessionCode, so only the code at the last index the set
            // iterates keeps its value.
            for (Integer index : mProfessionIndexSet) {
                mProfessionCode = mProfessionList.get(index).getCode();
            }
        }
        //Hobby
        String mHobbyCode = "";
        Set<Integer> mHobbyIndexSet = mTflTrHobby.getSelectedList();
        if (mHobbyIndexSet.size() > 0) {
            StringBuilder mSbHobbyCodes = new StringBuilder();
            for (Integer index : mHobbyIndexSet) {
                mSbHobbyCodes.append(mHobbyList.get(index).getCode()).append(",");
            }
            // Joins the selected hobby codes with commas and drops the final comma. For example,
            // codes a and b give "a,b,", which becomes "a,b".
            mHobbyCode = mSbHobbyCodes.substring(0, mSbHobbyCodes.length() - 1);
        }

        //合并职业与爱好对应的位置
        if (!(checkObject(mProfessionCode)) && (checkObject(mHobbyCode))) {
            mProfessionCode = mProfessionCode;
        } else if ((checkObject(mProfessionCode)) && !(checkObject(mHobbyCode))) {
            mProfessionCode = mHobbyCode;
        } else if ((!(checkObject(mProfessionCode)) && !(checkObject(mHobbyCode)))) {
            mProfessionCode = mProfessionCode + "," + mHobbyCode;
        } else {
            mProfessionCode = "";
        }

        if (!checkObject(mProfessionCode)) {
            // Each code is treated as a location name and turned into an id by matching the index
            // in mWatchLocationName and reading mWatchLocationId. A name with no match adds
            // nothing.
            String mProfessionCodes[] = mProfessionCode.split(",");
            if (mProfessionCodes.length == 1) {//最多有1种情况
                List<String> professionLocationCode = new ArrayList<>();
                for (int i = 0; i < mWatchLocationName.length; i++) {
                    if (mProfessionCode.equals(mWatchLocationName[i])) {
                        professionLocationCode.add(mWatchLocationId[i] + "");
                        break;
                    }
                }
                productTypeOptionsMap.put("watch_position", professionLocationCode);
            } else {//【去重】
                final List<String> resultLocationNameList = new ArrayList<>();//存储过滤重复后的字符串
                //Rx过滤字符串
                Observable.from(mProfessionCodes).distinct()
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onCompleted() {
                                //watch_position
                                List<String> professionLocationCode = new ArrayList<>();
                                //professionLocationCode id化
                                for (String name : resultLocationNameList) {
                                    for (int i = 0; i < mWatchLocationName.length; i++) {
                                        if (name.equals(mWatchLocationName[i])) {
                                            professionLocationCode.add(mWatchLocationId[i] + "");
                                            break;
                                        }
                                    }
                                }
                                productTypeOptionsMap.put("watch_position", professionLocationCode);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {
                                //add to resultLocationNameList
                                resultLocationNameList.add(s);
                            }
                        });
            }
        }
        // The map is stored after every key has been added.
        mCProductParamVO.setProduct_type_options(productTypeOptionsMap);
        // 3.price
        mCProductParamVO.setPrice(minPrice + "," + maxPrice);
    }

    /**
     * The enum is public and Serializable, which is how it travels in the Bundle opened on
     * TableReResultActivity.
     */
    public enum AgeType {
        BELOW40, ABOVE40;
    }

    /**
     * SexType
     */
    enum SexType {
        MEN,
        WOMEN;
    }
}
