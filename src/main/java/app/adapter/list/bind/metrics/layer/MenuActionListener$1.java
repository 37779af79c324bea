package app.adapter.list.bind.metrics.layer;

import AdsCoreKt.ads.AdConfig.Callback2;
import AdsCoreKt.ads.BaseRouter.LambdaBase;

public final class MenuActionListener$1 extends LambdaBase<MenuActionListener> implements Callback2<MenuActionListener> {
        
        public static final MenuActionListener$1 INSTANCE = new MenuActionListener$1();
    
    public MenuActionListener$1() {
        super(0);
    }
    
    @Override
        public final MenuActionListener invoke() {
                return new MenuActionListener(null);
            }
    }
