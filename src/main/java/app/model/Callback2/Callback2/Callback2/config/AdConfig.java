package app.model.Callback2.Callback2.Callback2.config;

// One ad setting of a loaded list.
public class AdConfig {
}
