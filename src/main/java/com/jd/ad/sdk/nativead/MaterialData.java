/*
 * Plain holder for one ad's creative: images, title, description, video and a resource string,
 * filled through setters and read back through the interface getters. Nothing is copied or
 * checked, so the image list stays shared with whoever set it.
 */
package com.jd.ad.sdk.nativead;

import com.jd.ad.sdk.core.an.JadMaterialData;

import java.util.List;

import app.adapter.list.bind.StringDecoder;

public class MaterialData implements JadMaterialData {
    public List<String> images;
    public String title;
    public String description;
    public String video;
    public String resource;

    /**
     * Title and description get decoded starting values; images, video and resource remain null
     * until their setters run.
     */
    public MaterialData() {
        title = StringDecoder.decode("");
        description = StringDecoder.decode("");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public List<String> getAdImages() {
        return images;
    }

    @Override
    public String getAdVideo() {
        return video;
    }

    @Override
    public String getAdResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    @Override
    public String getAdTitle() {
        return title;
    }

    @Override
    public String getAdDescription() {
        return description;
    }
}
