package app.resource.base.template.cache.store;

import java.io.File;

import app.AppContextHolder;

// The templates whose files are already on the device, each in the app's folder templates/<id>.
public final class TemplateCache {
    private TemplateCache() {
    }

    public static boolean lookup(String templateId) {
        return new File(AppContextHolder.getContext().getFilesDir(), "templates/" + templateId).exists();
    }
}
