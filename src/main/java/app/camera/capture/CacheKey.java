package app.camera.capture;

public class CacheKey {
    public boolean transform;
    public int format;
    public int size;
    public String url;

    public CacheKey(int format, int size, String url, boolean transform) {
        this.format = format;
        this.transform = transform;
        this.size = size;
        this.url = url;
    }

    public String getFormat() {
        return this.url;
    }

    public void setTransform(boolean b) {
        this.transform = b;
    }

    public int getSignature() {
        return this.format;
    }

    public boolean getTransform() {
        return this.transform;
    }

    public int getUrlSize() {
        return this.size;
    }
}
