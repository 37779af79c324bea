package app.adapter.list.bind.api;

// Where the app's server is: the setting "server.base.url" (a system property), by default this machine.
public final class ServerConfig {
    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty("server.base.url", "http://127.0.0.1:8080/");
    }
}
