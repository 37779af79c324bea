/*
 * Describes a dialog that can report whether it is showing, take a show listener and be shown,
 * plus a factory, Callback2, that builds one from a ComponentActivity and two no-argument
 * callbacks. One factory is kept in DialogFactoryRegistry's shared map under the key
 * Callback2.class. Callback2Holder's put stores it and get reads it back, each under the
 * registry's lock. put has to run before get, or get throws.
 */
package app.grid;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.concurrent.locks.Lock;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface DialogWrapper {

    interface Callback2 {
        /**
         * Lets callers reach the holder as Callback2.INSTANCE without naming the nested class.
         */
        static final Callback2Holder INSTANCE = Callback2Holder.INSTANCE;

        public static final class Callback2Holder
        {

            public static final Callback2Holder INSTANCE = new Callback2Holder();


            // Returns the registered factory; fails when none has been put yet.
            public final app.grid.DialogWrapper.Callback2 get()
            {
                Lock l = DialogFactoryRegistry.INSTANCE.getLock();
                l.lock();
                app.grid.DialogWrapper.Callback2 callback2;
                try
                {
                    Object found = DialogFactoryRegistry.INSTANCE.getMap().get(app.grid.DialogWrapper.Callback2.class);
                    // A missing key and an entry of another type both become null here, so both
                    // raise the same exception below rather than a ClassCastException.
                    callback2 = (app.grid.DialogWrapper.Callback2) (!(found instanceof app.grid.DialogWrapper.Callback2) ? null : found);
                    if(callback2 == null)
                    {
                        String name = app.grid.DialogWrapper.Callback2.class.getName();
                        Intrinsics.stringPlus(name, StringDecoder.jpegQuality(""));
                        // The exception carries the factory's class name, and the finally block
                        // still releases the lock.
                        throw new DialogFactoryRegistry.Callback2(name);
                    }
                }
                finally
                {
                    l.unlock();
                }
                return callback2;
            }



            public final void put(Callback2 value)
            {
                Intrinsics.checkNotNull(value, StringDecoder.jpegQuality(""));
                Lock l = DialogFactoryRegistry.INSTANCE.getLock();
                l.lock();
                try
                {
                    // A later put replaces the earlier factory, so get returns the one stored
                    // last.
                    DialogFactoryRegistry.INSTANCE.getMap().put(app.grid.DialogWrapper.Callback2.class, value);
                }
                finally
                {
                    l.unlock();
                }
            }

        public Callback2Holder()
        {
        }
        }


        public abstract DialogWrapper create(ComponentActivity activity, Function0<Unit> firstCallback, Function0<Unit> secondCallback);
    }


    public abstract boolean isShowing();

    public abstract void setOnShowListener(DialogInterface.OnShowListener listener);

    public abstract void show();
}
