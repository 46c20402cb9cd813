/*
 * Keeps the latest valid device location available as an Observable. The constructor registers a
 * listener that drops fixes whose type code is not in the OK status array, saves good coordinates
 * to PreferenceStorage, and pushes each good fix into a one-slot replay relay. dataObservable
 * starts the client whenever it is stopped, and the listener stops it again when a fix arrives
 * with no subscriber. getLocation reads the buffered fix without starting anything. setInstance
 * must run before getInstance.
 */
package com.example.appshell.topics.tool;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.appshell.data.prefs.LatLon;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.module.searchstore.StoreListViewModel;
import com.jakewharton.rxrelay2.ReplayRelay;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public class LocationDataSource {
    private final LocationClient mClient;
    private final ReplayRelay<BDLocation> mReplayRelay;
    private final PreferenceStorage mStorage;
    /**
     * Holds a Lazy, so the data source is only built on the first getInstance call; getInstance
     * throws NullPointerException if setInstance was never called.
     */
    private static volatile Lazy<LocationDataSource> INSTANCE;

    public static void setInstance(Lazy<LocationDataSource> instance) {
        INSTANCE = instance;
    }

    public static LocationDataSource getInstance() {
        return INSTANCE.get();
    }

    public LocationDataSource(Context context, LocationClientOption clientOption, PreferenceStorage storage) {
        mStorage = storage;
        // With size 1, a new subscriber first gets only the most recent fix and then the live
        // ones.
        mReplayRelay = ReplayRelay.createWithSize(1);
        mClient = new LocationClient(context, clientOption);
        mClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override // BDAbstractLocationListener 抽象类，实现onReceiveLocation 方法来接受定位
            public void onReceiveLocation(BDLocation bdLocation) {
                // Arrays.binarySearch needs the status array sorted ascending. A negative result
                // means the type code is absent, so the fix is neither stored nor emitted.
                if (Arrays.binarySearch(StoreListViewModel.Companion.getMAP_STATUS_OK(), bdLocation.getLocType()) < 0) {
                    // 不是正确的定位
                    return;
                }
                // 通过全局参数存储经纬度
                storage.setLatlon(new LatLon(bdLocation.getLatitude(), bdLocation.getLongitude()));
                mReplayRelay.accept(bdLocation);
                // 没有订阅者时停止定位，节约电量
                if (!mReplayRelay.hasObservers()) {
                    // Once stopped here, the next dataObservable call sees isStarted() as false
                    // and starts the client again.
                    mClient.stop();
                }
            }
        });
    }

    /**
     * 定位未启动时清空缓存并开始定位
     *
     * @return Observable<定位信息>
     */
    public Observable<BDLocation> dataObservable() {

        if (!mClient.isStarted()) {
            mReplayRelay.cleanupBuffer();//释放缓存
            mClient.start();//开始定位
        }
        // Because the last fix is replayed first, a subscriber may receive an older fix before the
        // fresh one. Delivery is on the main thread.
        return mReplayRelay.observeOn(AndroidSchedulers.mainThread());

    }

    public BDLocation getLocation() {
        // Returns null until the first valid fix has been emitted.
        return mReplayRelay.getValue();
    }
}
