package app.main.ui.base.preview;

// The state holder that weltera.StateHolderFactory makes; it uses none of its members.
public class AbstractCacheBase {
}
