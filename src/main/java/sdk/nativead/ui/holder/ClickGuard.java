package sdk.nativead.ui.holder;

public class ClickGuard {
    public String INSTANCE;

    /**
     * get the type
     * @return type.
     */
    public String getType() {
        return INSTANCE;
    }
}
