package com.weathersdk.weather.domain.model;

// Stand-in (weather SDK): the SDK's settings for this app, its client id among them.
public class BasicModel {
    private final String clientId;

    public BasicModel(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
