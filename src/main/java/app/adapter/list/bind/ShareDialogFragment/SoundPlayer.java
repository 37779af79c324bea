/*
 * Plays sound files through a SoundPool limited to one stream. load(index) asks the pool to load a
 * file only once and stores the returned sample id. The load-complete listener plays a sample only
 * when it matches pendingId and then resets pendingId to -1. release() stops and frees the pool.
 */
package app.adapter.list.bind.ShareDialogFragment;

import android.media.AudioManager;
import android.media.SoundPool;

import app.adapter.list.bind.StringDecoder;

public class SoundPlayer {

    public static final String[] SOUND_FILES;

    static {
        // result unused
        StringDecoder.decode("");
        SOUND_FILES = new String[]{StringDecoder.decode("")};
    }

    public SoundPool soundPool;
    public int loadedIds[];
    public int pendingId;

    public SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // A status of 0 means the sample loaded successfully.
            if (status == 0 && pendingId == sampleId) {
                soundPool.play(sampleId, 1, 1, 0, 0, 1);
                pendingId = -1;
            }
        }

    };


    public SoundPlayer() {
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        soundPool.setOnLoadCompleteListener(loadListener);

        // -1 marks a file index whose sample has not been requested yet.
        loadedIds = new int[SOUND_FILES.length];
        for (int i = 0; i < loadedIds.length; i++) {
            loadedIds[i] = -1;
        }
        pendingId = -1;
    }

    /**
     * Synchronized so that concurrent calls cannot load the same file twice. An out-of-range index
     * throws, with the index added to the message.
     */
    public synchronized void load(int id) {
        if (id < 0 || id >= SOUND_FILES.length) {
            throw new RuntimeException(StringDecoder.decode("") + id);
        }
        if (loadedIds[id] == -1) {
            loadedIds[id] = soundPool.load(SOUND_FILES[id], 1);
        }
    }

    public void release() {
        if (soundPool != null) {
            try {
                soundPool.stop(0);
                soundPool.unload(0);
                soundPool.release();
                soundPool = null;
            } catch (Exception e) {

            }
        }
    }
}
