package app.adapter.list.bind.download.Layer.tools;

import android.content.Context;

import app.adapter.list.bind.download.Layer.bean.WatermarkResource;

// Keeps where each downloaded watermark resource is on the device, by its address.
public final class Toaster {
    public static final Toaster INSTANCE = new Toaster();

    public void readLocal(Context context, String path, WatermarkResource bean) {
        context.getSharedPreferences(Toaster.class.getName(), Context.MODE_PRIVATE).edit().putString(bean.getUrl(), path).apply();
    }

    public void show(Context context, String path, WatermarkResource item) {
        readLocal(context, path, item);
    }
}
