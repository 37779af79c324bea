package weltera;

// A page that may take the back key first: true when it did.
public interface EditRendererBean {
    boolean interceptBack();
}
