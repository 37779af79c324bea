/*
 * Kotlin no-argument lambda used as the initializer of MenuActionListener.lazyInstance; its shared
 * INSTANCE builds the pool through the marker constructor when the lazy value is first read.
 */
package app.adapter.list.bind.metrics.layer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuActionListener$1 extends Lambda<MenuActionListener> implements Function0<MenuActionListener> {
        
        public static final MenuActionListener$1 INSTANCE = new MenuActionListener$1();
    
    public MenuActionListener$1() {
        super(0);
    }
    
    @Override
        public final MenuActionListener invoke() {
                return new MenuActionListener(null);
            }
    }
