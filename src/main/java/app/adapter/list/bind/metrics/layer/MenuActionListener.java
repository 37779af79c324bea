package app.adapter.list.bind.metrics.layer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import AdsCoreKt.Lazies;
import AdsCoreKt.LazyMode;
import AdsCoreKt.LazyValue;
import AdsCoreKt.ads.BaseRouter.AdEventListener;
import AdsCoreKt.ads.BaseRouter.ConstructorMarker;
import AdsCoreKt.ads.BaseRouter.Layer;
import app.adapter.list.bind.StringCipher;
import app.adapter.list.bind.metrics.core.ContextHolder;

public final class MenuActionListener {
    public static final RendererBean Companion = new RendererBean(null);
    public static final LazyValue<MenuActionListener> lazyInstance =
            Lazies.lazy(LazyMode.SYNCHRONIZED, MenuActionListener$1.INSTANCE);

    // Empty slots count as available: obtain() builds a new player for them
    public SimpleExoPlayer[] players = new SimpleExoPlayer[NODE_COUNT];
    public int playerCount = NODE_COUNT;
    
    public MenuActionListener() {
    }
    
    public static final LazyValue<MenuActionListener> getLazyInstance() {
        return lazyInstance;
    }
    
    public final boolean contains(ExoPlayer player) {
        for (int j = 0, i = playerCount; i > 0; ++j, --i) {
            if (players[j] == player) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean recycle(SimpleExoPlayer player) {
        if (contains(player)) {
            return false;
        }
        player.砤踼拺翲餜();
        player.啣犖肪蕏挨夊劇乞();
        player.海竆譂凡晆温汎骆盬衺儧(true);
        if (playerCount < players.length) {
            players[playerCount++] = player;
            return true;
        }
        return false;
    }
    
    public final SimpleExoPlayer obtain() {
        if (playerCount <= 0) {
            return null;
        }
        if (players[playerCount - 1] == null) {
            SimpleExoPlayer player =
                    new SimpleExoPlayer.Builder(ContextHolder.getContext()).build();
            playerCount--;
            return player;
        }
        SimpleExoPlayer player;
        if ((player = players[playerCount - 1]) != null) {
            players[playerCount - 1] = null;
            playerCount -= 1;
            Companion.reset();
        }
        return player;
    }
    
    public MenuActionListener(ConstructorMarker marker) {
        this();
    }
    
    public static final class RendererBean {
        static {
            AdEventListener.register(
                    new Layer(AdEventListener.getLogger(RendererBean.class), StringCipher.decode(""),
                            StringCipher.decode("")));
        }
        
        public RendererBean() {
        }
        
        public final MenuActionListener get() {
            return MenuActionListener.getLazyInstance().getValue();
        }
        
        public RendererBean(ConstructorMarker marker) {
            this();
        }
        
        public final void init() {
        }
        
        public final void reset() {
        }
    }
    
    private static final int NODE_COUNT = 20;
}
