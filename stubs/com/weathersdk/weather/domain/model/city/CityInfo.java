package com.weathersdk.weather.domain.model.city;

// Stand-in (weather SDK): a place to ask the weather of, by city id or position.
public class CityInfo {
    private final long cityId;
    private final double lat;
    private final double lon;

    public CityInfo(long cityId, double lat, double lon) {
        this.cityId = cityId;
        this.lat = lat;
        this.lon = lon;
    }

    public long getCityId() {
        return cityId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
