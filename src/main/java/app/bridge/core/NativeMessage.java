/*
 * Carries one action and argument pair and renders it as a JavaScript statement that passes a
 * JSON-shaped object to JS_BRIDGE.onMessageFromNative.
 */
package app.bridge.core;

public class NativeMessage {

    public String action;
    public String args;


    public NativeMessage(String action, String arg) {
        this.action = action;
        this.args = arg;
    }

    /**
     * Appends nothing when action is null; action "ping" with args "x" gives
     * JS_BRIDGE.onMessageFromNative({"action":"ping","args":"x"}); and null args appear as "null".
     */
    public void appendTo(StringBuilder stringBuilder) {
        if (action == null) return;
        stringBuilder.append("JS_BRIDGE.onMessageFromNative(");
        stringBuilder.append("{\"action\"");
        stringBuilder.append(":");
        stringBuilder.append("\"").append(action).append("\"");
        stringBuilder.append(",");
        stringBuilder.append("\"args\"");
        stringBuilder.append(":");
        stringBuilder.append("\"").append(args).append("\"");
        stringBuilder.append("}");
        stringBuilder.append(");");

    }

    public String getAction() {
        return this.action;
    }

}
