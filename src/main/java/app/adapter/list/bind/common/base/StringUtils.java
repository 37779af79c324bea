/*
 * Declares no members and only passes its type parameter IOperation through to BasePanel.
 */
package app.adapter.list.bind.common.base;

import app.ui.panel.drag.BasePanel;

public abstract class StringUtils<IOperation> extends BasePanel<IOperation> {
}
