/*
 * Location picker that walks a province, city and district tree. The top level lists the not-set
 * entry, the current location when one is known, and the cached provinces. Tapping a province or
 * city swaps in its children. Tapping a district, the location entry or the not-set entry ends the
 * activity with RESULT_OK. The result Intent holds only a kind code plus a district id and name,
 * and obtainResult turns it back into a SelectableNode. province and city record the path, so back
 * steps up one level.
 */
package com.example.appshell.topics.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.ActivitySelectorBinding;
import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.topics.selector.data.LocationNode;
import com.example.appshell.topics.selector.data.SelectableNode;
import com.example.appshell.topics.selector.data.UndefinedNode;
import com.example.appshell.topics.tool.LocationDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在地：暂不设置、当前定位，或逐级选择省、市、区
 */
public class SelectorActivity extends BaseActivity {
    private static final String KEY_KIND = "key_kind";
    private static final String KEY_AREA_ID = "key_area_id";
    private static final String KEY_AREA_NAME = "key_area_name";

    /**
     * One list is reused for every level. The adapter is bound to it, so each change must be
     * followed by notifyDataSetChanged.
     */
    private final List<Object> items = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    /**
     * province is set once a province is chosen and city once a city is chosen; onBackPressed uses
     * them to pick the level to return to.
     */
    private ProvinceVO province;
    private CityVO city;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectorActivity.class), requestCode);
    }

    /**
     * Kind 1 carries no location in the Intent; it is rebuilt from LocationDataSource's value at
     * read time. Kind 2 gives a DistrictNode that equals the DistrictVO with the same id. The
     * not-set pick puts no kind, so getIntExtra's default 0 leads to UndefinedNode.
     */
    public static SelectableNode obtainResult(Intent data) {
        switch (data.getIntExtra(KEY_KIND, 0)) {
            case 1:
                return new LocationNode(LocationDataSource.getInstance().getLocation());
            case 2:
                return new DistrictNode(data.getIntExtra(KEY_AREA_ID, 0), data.getStringExtra(KEY_AREA_NAME));
            default:
                return UndefinedNode.INSTANCE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectorBinding binding = ActivitySelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        // Registering against Object makes one binder handle every entry type, with nameOf
        // choosing the label.
        adapter.register(Object.class, new NameViewBinder());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        showProvinces();
    }

    /**
     * Clears the path, so back from this level leaves the screen. A null province cache leaves
     * only the fixed entries.
     */
    private void showProvinces() {
        province = null;
        city = null;
        items.clear();
        items.add(UndefinedNode.INSTANCE);
        BDLocation location = LocationDataSource.getInstance().getLocation();
        if (location != null) items.add(new LocationNode(location));
        List<ProvinceVO> provinces = SPManage.getInstance(this).getProvinces();
        if (provinces != null) items.addAll(provinces);
        adapter.notifyDataSetChanged();
    }

    /**
     * Province and city picks return early and only descend. Every other item reaches finish with
     * RESULT_OK: KEY_KIND is 2 for a district, 1 for the location, and absent for the not-set
     * entry.
     */
    private void onSelected(Object item) {
        Intent data = new Intent();
        if (item instanceof ProvinceVO) {
            province = (ProvinceVO) item;
            // show treats null children as an empty level.
            show(province.getCHILDREN());
            return;
        } else if (item instanceof CityVO) {
            city = (CityVO) item;
            show(city.getCHILDREN());
            return;
        } else if (item instanceof DistrictVO) {
            data.putExtra(KEY_KIND, 2).putExtra(KEY_AREA_ID, ((DistrictVO) item).getAREA_ID())
                    .putExtra(KEY_AREA_NAME, ((DistrictVO) item).getAREA_NAME());
        } else if (item instanceof LocationNode) {
            data.putExtra(KEY_KIND, 1);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void show(List<?> children) {
        items.clear();
        if (children != null) items.addAll(children);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Example: after picking a province and then a city, the first back shows that province's
        // cities again, the second shows the provinces, and the third closes the screen.
        if (city != null) {
            city = null;
            show(province.getCHILDREN());
        } else if (province != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Anything not matched earlier is cast to DistrictVO, so items may only hold these four kinds
     * of entry.
     */
    private static String nameOf(Object item) {
        if (item instanceof SelectableNode) return ((SelectableNode) item).name();
        if (item instanceof ProvinceVO) return ((ProvinceVO) item).getAREA_NAME();
        if (item instanceof CityVO) return ((CityVO) item).getAREA_NAME();
        return ((DistrictVO) item).getAREA_NAME();
    }

    private class NameViewBinder extends ItemViewBinder<Object, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because holders are rebound to other items.
                // NO_POSITION, seen during a pending update, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) onSelected(items.get(position));
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
            ((TextView) holder.itemView).setText(nameOf(item));
        }
    }

    /**
     * 选中的区，与省市缓存中编号相同的 DistrictVO 相等
     */
    private static final class DistrictNode implements SelectableNode {
        private final int areaId;
        private final String name;

        DistrictNode(int areaId, String name) {
            this.areaId = areaId;
            this.name = name;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            // Matches a DistrictVO or another DistrictNode by area id alone and ignores the name,
            // so two nodes with id 7 and different names are equal.
            return o instanceof DistrictVO ? ((DistrictVO) o).getAREA_ID() == areaId
                    : o instanceof DistrictNode && ((DistrictNode) o).areaId == areaId;
        }

        @Override
        public int hashCode() {
            // The hash is the area id, which agrees with equals between nodes.
            return areaId;
        }
    }
}
