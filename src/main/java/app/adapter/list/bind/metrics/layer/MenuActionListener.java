/*
 * Keeps a fixed stack of up to 20 SimpleExoPlayer instances for reuse, reached through a
 * synchronized lazy singleton. obtain() pops from the top of players and builds a new player when
 * the top slot is still empty. recycle() stops and clears a player before pushing it back.
 * playerCount marks the stack top, and the entries below it are the ones contains() checks.
 */
package app.adapter.list.bind.metrics.layer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.adapter.list.bind.StringDecoder;
import app.AppContextHolder;

public final class MenuActionListener {
    public static final RendererBean Companion = new RendererBean(null);
    public static final Lazy<MenuActionListener> lazyInstance =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MenuActionListener$1.INSTANCE);

    // Empty slots count as available: obtain() builds a new player for them
    public SimpleExoPlayer[] players = new SimpleExoPlayer[NODE_COUNT];
    /**
     * Index one past the stack top; it starts at NODE_COUNT, so obtain() builds new players until
     * recycled ones fill the top slots.
     */
    public int playerCount = NODE_COUNT;
    
    public MenuActionListener() {
    }
    
    public static final Lazy<MenuActionListener> getLazyInstance() {
        return lazyInstance;
    }
    
    public final boolean contains(ExoPlayer player) {
        // Scans only the first playerCount slots, which are the ones available to obtain().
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
        // The player is reset before the capacity check, so it is stopped and emptied even when
        // the pool is full and false is returned.
        player.stop();
        player.clearMediaItems();
        player.setPlayWhenReady(true);
        if (playerCount < players.length) {
            players[playerCount++] = player;
            return true;
        }
        return false;
    }
    
    public final SimpleExoPlayer obtain() {
        // Returns null once all 20 slots have been handed out and none returned.
        if (playerCount <= 0) {
            return null;
        }
        // Example: with 20 empty slots, obtain() builds a player and drops the count to 19;
        // recycling that player stores it in slot 19 and restores 20; the next obtain() returns
        // that same player.
        if (players[playerCount - 1] == null) {
            SimpleExoPlayer player =
                    new SimpleExoPlayer.Builder(AppContextHolder.getContext()).build();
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
    
    public MenuActionListener(DefaultConstructorMarker marker) {
        this();
    }
    
    public static final class RendererBean {
        static {
            Reflection.property1(
                    new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RendererBean.class), StringDecoder.decode(""),
                            StringDecoder.decode("")));
        }
        
        public RendererBean() {
        }
        
        public final MenuActionListener get() {
            return MenuActionListener.getLazyInstance().getValue();
        }
        
        public RendererBean(DefaultConstructorMarker marker) {
            this();
        }
        
        public final void init() {
        }
        
        public final void reset() {
        }
    }
    
    /**
     * Sets both the array length and the starting playerCount.
     */
    private static final int NODE_COUNT = 20;
}
