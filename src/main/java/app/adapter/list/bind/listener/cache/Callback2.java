/*
 * Declares four callbacks that a caller implements: a notification carrying two ints, an error for
 * a file path, and per-position success and completion results with their BindingInfo.
 */
package app.adapter.list.bind.listener.cache;

import app.adapter.list.bind.listener.model.holder.binding.BindingInfo;

public interface Callback2 {
    public void INSTANCE(int gfx, int dataCheckSum);

    public void onError(String filePathName, String description);

    public void onSuccess(int position, String result, BindingInfo bindingInfo);

    public void onComplete(int position, String result, BindingInfo bindingInfo);
}
