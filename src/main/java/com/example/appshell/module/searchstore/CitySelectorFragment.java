/*
 * City picker screen. A fragment-scoped view model supplies a mixed list of rows (located city,
 * hot cities, letter groups, cities), which is fed into one MultiTypeAdapter. Each keystroke in
 * the filter box goes to the view model, whose data observer refreshes the list and the empty
 * state. Every selectable row shares one listener: it hides the keyboard, optionally broadcasts
 * and saves the city, then returns it as the activity result and finishes. The quick index bar
 * jumps to fixed positions or to a letter's group header, and a single location fetch is handed to
 * the view model.
 */
package com.example.appshell.module.searchstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.FragmentCitySelectorBinding;
import com.example.appshell.entity.NewCity;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.module.searchstore.item.CityViewBinder;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.module.searchstore.item.GroupViewBinder;
import com.example.appshell.module.searchstore.item.HotCities;
import com.example.appshell.module.searchstore.item.HotCitiesViewBinder;
import com.example.appshell.module.searchstore.item.PositioningCity;
import com.example.appshell.module.searchstore.item.PositioningCityViewBinder;
import com.example.appshell.storerelated.event.HomeFragmentEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.widget.index.QuickIndexBar;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

@dagger.hilt.android.AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class CitySelectorFragment extends Hilt_CitySelectorFragment {

    /**
     * Set when ButterKnife binds in onCreateView and released in onDestroyView. After that the
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.et_city_filter)
    EditText etCityFilter;
    @BindView(R.id.tv_city_filter_hint)
    TextView tvCityFilterHint;
    @BindView(R.id.rv_cities)
    RecyclerView rvCities;
    @BindView(R.id.quick_index_bar)
    QuickIndexBar quickIndexBar;

    /**
     * View binding over the same root ButterKnife binds, used here for the status view and the
     * stub.
     */
    private FragmentCitySelectorBinding binding;

    private MultiTypeAdapter adapter;

    private CitySelectorViewModel viewModel;

    private ViewStub viewStub;

    private PositioningCity positioningCity = PositioningCity.POSITIONING;

    private View emptyView = null;

    /**
     * Shared by every row binder that can pick a city. Group headers get none.
     */
    private OnCitySelectedListener onCitySelectedListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCitySelectorBinding.inflate(inflater, container, false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        viewStub = binding.viewStub;

        // Uses this fragment's own store, so the view model and its filter and data outlive a
        // configuration change of this fragment only.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(CitySelectorViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        adapter = new MultiTypeAdapter();

        Bundle bundle = getArguments();
        // Saving is on unless arguments carry no_save=true. No arguments at all means the city is
        // saved.
        boolean saveCity = bundle == null || !bundle.getBoolean("no_save", false);
        onCitySelectedListener = city -> {
            FragmentActivity activity = requireActivity();
            UIUtil.hideKeyboard(activity);

            // When saving, the city is posted on RxBus as a HomeFragmentEvent and stored as the
            // selected city in SPManage.
            if (saveCity) {
                RxBus.post(new HomeFragmentEvent(city));
                SPManage.getInstance(getActivity()).setSelectedCity(city);
            }

            // The caller receives the city under "city" with RESULT_OK, and the hosting activity
            // then closes.
            Intent intent = new Intent();
            intent.putExtra("city", city);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        };

        adapter.register(PositioningCity.class, new PositioningCityViewBinder(onCitySelectedListener));
        adapter.register(HotCities.class, new HotCitiesViewBinder(onCitySelectedListener));
        adapter.register(Group.class, new GroupViewBinder());
        adapter.register(City.class, new CityViewBinder(onCitySelectedListener));
        adapter.register(NewCities.class, new NewHotCitiesViewBinder(onCitySelectedListener));
        adapter.register(NewCity.class, new NewCityViewBinder(onCitySelectedListener));

        rvCities.setAdapter(adapter);

        // Tied to the view lifecycle so updates stop once the view is destroyed. A null or empty
        // list shows the empty state, and the adapter still receives the value.
        viewModel.getData().observe(getViewLifecycleOwner(), cities -> {
            if (cities == null || cities.size() == 0) {
                binding.commonStatus.setEmpty();

            } else {
                binding.commonStatus.clearState();
            }

            adapter.setItems(cities);
            adapter.notifyDataSetChanged();
        });

        rvCities.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Starting a drag hides the keyboard so the list is not covered while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    FragmentActivity activity = requireActivity();
                    UIUtil.hideKeyboard(activity);
                }
            }
        });

        quickIndexBar.color = Color.parseColor("#4a95ca");

        quickIndexBar.setIndexChangedListener(section -> {
            // History and hot sections are assumed to sit at positions 0 and 1. A letter searches
            // the items for the first Group with that name.
            if (section.equals("历史")) {
                rvCities.scrollToPosition(0);
            } else if (section.equals("热门")) {
                rvCities.scrollToPosition(1);
            } else {
                // For example, "B" scrolls to the index of the Group named "B". If no group has
                // that name, the list does not move.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    Object item = adapter.getItems().get(i);
                    if (item instanceof Group && ((Group) item).name.equals(section)) {
                        rvCities.scrollToPosition(i);
                        int groupPosition = i;
                        // align the group header with the top of the list once it is laid out
                        rvCities.post(() -> {
                            RecyclerView.ViewHolder viewHolder = rvCities.findViewHolderForAdapterPosition(groupPosition);
                            if (viewHolder != null) {
                                rvCities.scrollBy(0, viewHolder.itemView.getTop());
                            }
                        });
                        break;
                    }
                }
            }
        });

        etCityFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The hint shows only while the box is empty.
                if (charSequence.toString().isEmpty()) {
                    tvCityFilterHint.setVisibility(View.VISIBLE);
                } else {
                    tvCityFilterHint.setVisibility(View.GONE);
                }

                // Every change, including clearing the box, is pushed to the view model, which
                // drives the list through the data observer above.
                viewModel.getFilter().setValue(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The first entry maps to the hot-cities row at position 1. The letters map to Group
        // headers.
        quickIndexBar.setIndexs(new String[]{"热门", "A", "B", "C", "D", "E", "F", "G", "H",
                "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"});
        quickIndexBar.setVisibility(View.VISIBLE);

        // Called last so the adapter and observers exist before a location can arrive.
        positioning();
    }

    @SuppressLint("CheckResult")
    private void positioning() {
        // Posts even on error, in which case location is null. postValue allows the callback to
        // come from any thread.
        LocationDataSource.getInstance().dataObservable().firstOrError()
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe((location, error) -> viewModel.getLocation().postValue(location));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancelling finishes without setting a result, so the caller gets the activity's default
     * result and no city.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        UIUtil.hideKeyboard(requireActivity());
        requireActivity().finish();
    }
}
