/*
 * Supplies one LocationDataSource for the whole application through Hilt's singleton component. It
 * is configured for high-accuracy Baidu positioning, with coordinates in the bd09ll type and
 * address lookup switched on, and is handed the shared PreferenceStorage.
 */
package com.example.appshell.data;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.topics.tool.LocationDataSource;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public class DataModule {

    @Provides
    @Singleton
    public static LocationDataSource provideLocationDataSource(@ApplicationContext Context context, PreferenceStorage storage) {
        // A fresh option object is built here, and the @Singleton scope means this method runs
        // once per component.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        return new LocationDataSource(context, option, storage);
    }
}
