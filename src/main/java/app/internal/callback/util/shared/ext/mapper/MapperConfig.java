package app.internal.callback.util.shared.ext.mapper;

// Which resource lists to ask the server for: DEFAULT asks for all of them.
public enum MapperConfig {
    DEFAULT
}
