/*
 * Models one ad material as a mutable record of display text, size, pricing, counts and
 * timestamps. Its public fields can be written directly or through the plain setters. The nested
 * Builder gathers most of the same values through chained setters, and build() moves them into a
 * fresh AdMaterial via those setters. No method validates or derives a value, so each field keeps
 * whatever was last written. toString renders most fields into one string whose labels come from
 * StringDecoder.
 */
package com.jd.ad.sdk.material;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants.AdType;
import app.adapter.list.bind.StringDecoder;

/**
 * A new instance starts with numeric fields at zero, references null and visible false; status is
 * also explicitly zero and enabled is fixed true.
 */
public class AdMaterial {

    /*素材*/
    public String title; // 素材标题
    public String content; // 文字内容
    /**
     * Width and height are set separately here, but together through Builder.setSize.
     */
    public float width; // 宽
    public float height; // 高
    /**
     * The time fields from startTime through endTime are stored exactly as given; no shown method
     * compares them, so an expireTime earlier than startTime is accepted.
     */
    public long startTime; // 开始时间
    public AdType extra; // 扩展类型
    public int type; // 素材类型
    /**
     * Price and ratio have no Builder counterpart, so a material made by build() has them at 0
     * until setPrice or setRatio is called.
     */
    public float price; // 素材单价
    public float ratio; // 素材比例
    public int count; // 素材数量
    public boolean visible; // 是否可见
    public String url; // 资源链接
    /**
     * Index and showTime are also not set by the Builder and stay at 0 on a built material.
     */
    public int index;//索引数据
    public long duration;//持续时间
    public long expireTime;//过期时间
    public long loadTime;//加载时间
    public long showTime;//展示时间
    public long clickTime;//点击时间
    public long endTime;//结束时间
    /**
     * Final and always true; it has no setter and is read only by toString.
     */
    public final boolean enabled=true;
    public int position; // 位置
    /**
     * Starts at 0 both here and in the Builder, so a built material keeps 0 unless
     * Builder.setStatus was called.
     */
    public int status = 0; // 状态

    public void setIndex(int index) {
        this.index = index;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Takes no arguments; every value arrives afterward through setters or direct field writes.
     */
    public AdMaterial() {

    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public long getShowTime() {
        return showTime;
    }

    public float getHeight() {
        return height;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public long getClickTime() {
        return clickTime;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Returns true without reading any field.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    @NonNull
    public String toString() {
        // Each label is a separate StringDecoder.jpegQuality call made on every toString. Title,
        // content and url are followed by a closing quote, and the text ends with a brace.
        // Position and status are left out. A null title, content, url or extra appears as the
        // text null, per Java string concatenation.
        return StringDecoder.jpegQuality("") + title + "'"
                + StringDecoder.jpegQuality("") + content + "'"
                + StringDecoder.jpegQuality("") + width
                + StringDecoder.jpegQuality("") + height
                + StringDecoder.jpegQuality("") + enabled
                + StringDecoder.jpegQuality("") + startTime
                + StringDecoder.jpegQuality("") + extra
                + StringDecoder.jpegQuality("") + type
                + StringDecoder.jpegQuality("") + price
                + StringDecoder.jpegQuality("") + ratio
                + StringDecoder.jpegQuality("") + count
                + StringDecoder.jpegQuality("") + visible
                + StringDecoder.jpegQuality("") + url + "'"
                + StringDecoder.jpegQuality("") + index
                + StringDecoder.jpegQuality("") + duration
                + StringDecoder.jpegQuality("") + expireTime
                + StringDecoder.jpegQuality("") + loadTime
                + StringDecoder.jpegQuality("") + clickTime
                + StringDecoder.jpegQuality("") + showTime
                + StringDecoder.jpegQuality("") + endTime + "}";
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setExtra(AdType extra) {
        this.extra = extra;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getRatio() {
        return ratio;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AdType getExtra() {
        return extra;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Fields are public, so they can also be assigned directly before build(). Each setter returns
     * this so calls chain, for example new Builder().setTitle(t).setSize(320f, 50f).build().
     */
    public static class Builder {
        public String title; // 素材标题
        public String content; // 文字内容
        public float width; // 宽
        public float height; // 高
        public long startTime; // 开始时间
        public AdType extra; // 扩展类型
        public int type; // 素材类型
        public int count; // 素材数量
        public boolean visible; // 是否可见
        public String url; // 资源链接
        public long duration;//持续时间
        public long expireTime;//过期时间
        public long loadTime;//加载时间
        public long clickTime;//点击时间
        public long endTime;//结束时间
        public int position; // 位置
        public int status = 0; // 状态

        public Builder() {
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setLoadTime(long loadTime) {
            this.loadTime = loadTime;
            return this;
        }

        public Builder setClickTime(long clickTime) {
            this.clickTime = clickTime;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Sets both dimensions in one call; the Builder has no separate width or height setter.
         */
        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public Builder setExtra(AdType extra) {
            this.extra = extra;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Creates a new AdMaterial on each call, so one Builder can yield several independent
         * materials, though String and AdType values are shared by reference. Price, ratio, index
         * and showTime are not transferred.
         */
        public AdMaterial build() {
            AdMaterial material = new AdMaterial();
            material.setTitle(this.title);
            material.setContent(this.content);
            material.setWidth(this.width);
            material.setHeight(this.height);
            material.setStartTime(this.startTime);
            material.setExtra(this.extra);
            material.setType(this.type);
            material.setCount(this.count);
            material.setVisible(this.visible);
            material.setUrl(this.url);
            material.setDuration(this.duration);
            material.setExpireTime(this.expireTime);
            material.setLoadTime(this.loadTime);
            material.setClickTime(this.clickTime);
            material.setEndTime(this.endTime);
            material.setPosition(this.position);
            material.setStatus(this.status);
            return material;
        }
    }
}
