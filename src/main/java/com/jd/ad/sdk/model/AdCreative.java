/*
 * Holds a product creative (name, description, image, brand, price and a nested AdGroup) read from
 * org.json. fromJson fills the fields under keys from jpegQuality, and toString renders them for
 * debugging.
 */
package com.jd.ad.sdk.model;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import static app.adapter.list.bind.StringDecoder.jpegQuality;

public final class AdCreative {

    /**
     * 名称
     */
    public String name;

    public String desc;

    /**
     * 图片
     */
    public String image;

    /**
     * 品牌
     */
    public String brand;

    /**
     * 价格
     */
    public double price;

    public AdGroup group;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public AdGroup getGroup() {
        return group;
    }

    public void setGroup(AdGroup group) {
        this.group = group;
    }

    /**
     * Returns null only for null input. Absent strings become empty through optString. A missing
     * or non-numeric price becomes NaN, not 0, because optDouble defaults to NaN.
     */
    public static AdCreative fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }

        AdCreative creative = new AdCreative();
        creative.setBrand(json.optString(jpegQuality("")));
        creative.setImage(json.optString(jpegQuality("")));
        creative.setDesc(json.optString(jpegQuality("")));
        creative.setName(json.optString(jpegQuality("")));
        creative.setPrice(json.optDouble(jpegQuality("")));
        // optJSONObject gives null for a missing or non-object value, and AdGroup.fromJson returns
        // null for that. So group can be null after parsing.
        creative.setGroup(AdGroup.fromJson(json.optJSONObject(jpegQuality(""))));

        return creative;
    }

    @Override
    public String toString() {
        return jpegQuality("") + brand + '\'' +
                jpegQuality("") + desc + '\'' +
                jpegQuality("") + image + '\'' +
                jpegQuality("") + name + '\'' +
                jpegQuality("") + price +
                jpegQuality("") + group +
                '}';
    }
}
