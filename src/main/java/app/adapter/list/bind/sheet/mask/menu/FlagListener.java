/*
 * Declares a single callback that receives an open or closed boolean flag.
 */
package app.adapter.list.bind.sheet.mask.menu;

public interface FlagListener {

    void setFlag(boolean open);
}
