// Stand-in for Baidu Location SDK (not served by Maven Central): answers as a device without this service would.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy, Battery_Saving, Device_Sensors}

    public boolean openGps;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * Ignored here, whereas Baidu's client converts its fixes to this coordinate type.
     */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
