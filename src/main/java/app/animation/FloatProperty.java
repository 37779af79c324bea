/*
 * Abstract Float-valued Property whose superclass gets a null type and name, adding a primitive
 * float setter for subclasses to implement.
 */
package app.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class FloatProperty<T> extends Property<T, Float> {
    protected FloatProperty() {
        super(null, null);
    }

    public abstract void setValue(T object, float value);
}
