/*
 * Registers plugins by name and routes calls to them: init stores the context, creates the base
 * plugin from BasicPlugin under "BasePlugin", then records listener entries, creating preload ones
 * at once and the rest lazily on first getPlugin. execute resolves a plugin, answers
 * "getPluginVersion" itself and otherwise parses args into a JSONObject and calls exec with a
 * RendererBean carrying the callback id. Plugins are built by reflection with the context and the
 * resources' callback, so resources must be set before any plugin is created. destroy reaches only
 * plugins that were actually created.
 */
package app.bridge.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chaos.library.embedded.BasicPlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.Callback2.Callback2.ResourceIds;

public class MediaItem2 {


    public String basePluginName = "BasePlugin";
    public String managerName = "PluginManager";

    /**
     * Holds only created instances, in insertion order; a second put under the same name replaces
     * the first.
     */
    public LinkedHashMap<String, ChaosPlugin> plugins = new LinkedHashMap<String, ChaosPlugin>();
    /**
     * Entries by name, so a duplicate name keeps the last one registered.
     */
    public LinkedHashMap<String, MenuActionListener> listeners = new LinkedHashMap<String, MenuActionListener>();

    public ResourceIds resources;

    public Context context;

    public Context getContext() {
        return context;
    }

    /**
     * A cached plugin is returned directly; a known but uncreated one is built and cached, yet
     * still yields null if creation fails; an unknown or empty key yields null.
     */
    public ChaosPlugin getPlugin(String key) {
        if (TextUtils.isEmpty(key)) return null;
        ChaosPlugin plugin = null;
        if (!plugins.containsKey(key)) {
            if (listeners.containsKey(key)) {
                instantiatePlugin(listeners.get(key));
                plugin = plugins.get(key);
            } else {
                Log.e(managerName, "there is no plugin:" + key);
            }
        } else {
            plugin = plugins.get(key);
        }
        return plugin;
    }

    public void setResources(ResourceIds res) {
        this.resources = res;
    }

    public ResourceIds getResources() {
        return this.resources;
    }

    public void applyConfig(AdConfig config, String key) {
        // Throws a NullPointerException if resources was never set.
        this.resources.applyConfig(config, key);
    }

    public final void registerListeners(List<MenuActionListener> listeners) {
        // A null or empty list registers nothing.
        if (listeners != null) {
            if (listeners.size() > 0) {
                for (MenuActionListener listener : listeners) {
                    if (listener.isPreload()) {
                        // preloaded plugins are created now, the others on first use in getPlugin
                        instantiatePlugin(listener);
                    }
                    this.listeners.put(listener.getName(), listener);
                }
            }
        }
    }

    public void destroy() {
        // Lazily registered plugins that were never requested have no instance, so they are not
        // destroyed; neither map is cleared.
        Iterator<Map.Entry<String, ChaosPlugin>> iterator = plugins.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().destroy();
        }
    }


    /**
     * Returns null when the plugin is unknown or cannot be created.
     */
    public String execute(String pluginName, String action, String args, String callbackId) throws JSONException {
        ChaosPlugin plugin = this.getPlugin(pluginName);
        String result = null;
        if (plugin != null) {
            result = handleBuiltin(plugin, action, args, callbackId);
            if (result != null) {
                return result;
            }
            RendererBean  renderer = new RendererBean(this);
            JSONObject jsonObjectArgs = null;
            try {
                // An empty string or the literal text undefined or null becomes an empty object,
                // while "{\"x\":1}" parses to an object with x set to 1; unparsable text is only
                // logged, leaving the value null for exec.
                jsonObjectArgs = TextUtils.isEmpty(args) || "undefined".equals(args) || "null".equals(args) ? new JSONObject() : new JSONObject(args);
            } catch (JSONException e) {
                Log.e(managerName, "check the chaos plugin args plz,args can only be JSONObject Format" + " args:" + args);
            }
            renderer.setCallbackId(callbackId);
            result = plugin.exec(action, jsonObjectArgs, renderer);
        }
        return result;
    }

    /**
     * A null result means the action is not built in and execute goes on to the plugin's exec.
     */
    public final String handleBuiltin(ChaosPlugin plugin, String action, String args, String callbackId) {

        if ("getPluginVersion".equals(action)) {
            if (plugin != null) {
                return plugin.getVersion();
            }
        }
        return null;
    }



    public void init(Context context, List<MenuActionListener> listeners) {
        this.context = context;
        // The base plugin is stored before the listeners, so a listener named "BasePlugin" that is
        // preloaded or later requested replaces it.
        ChaosPlugin basePlugin = createPlugin(BasicPlugin.class.getName());
        if (basePlugin != null)
            this.plugins.put(basePluginName, basePlugin);
        registerListeners(listeners);

    }


    // plugins are built through their (Context, Callback2) constructor
    public ChaosPlugin createPlugin(String className) {
        // Every reflection failure, including an exception thrown inside the constructor, prints a
        // stack trace and yields null; only a public constructor is found by getConstructor.
        Class cls = null;
        Class<? extends ChaosPlugin> chaosPluginCls = null;
        Constructor<? extends ChaosPlugin> pluginConstructor = null;
        try {
            cls = Class.forName(className);
            chaosPluginCls = cls;
            pluginConstructor = chaosPluginCls.getConstructor(new Class[]{Context.class, app.bridge.core.api.Callback2.class});
            return pluginConstructor.newInstance(getContext(), resources.getCallback());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void instantiatePlugin(MenuActionListener pluginListener) {
        // If creation fails, nothing is cached, so the next getPlugin call tries again.
        if (pluginListener == null) return;
        String entity = pluginListener.getClassName();
        ChaosPlugin plugIn = createPlugin(entity);
        if (plugIn != null)
            plugins.put(pluginListener.getName(), plugIn);
    }

}
