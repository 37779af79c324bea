package app.adapter.list.bind.ads.extra;

import static app.adapter.list.bind.StringDecoder.getString;
import static app.AppContextHolder.getContext;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.list.bind.ads.AdContent;
import app.adapter.list.bind.ads.Keys;
import app.adapter.list.bind.ads.Layer;
import app.adapter.list.bind.filter.ItemFilter;
import app.adapter.list.bind.notify.manager.NotifyManager;
import app.adapter.list.bind.util.time.TimeUtils;
import app.media.list.gallery.model.Item;
import app.media.list.gallery.util.ItemLoader;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public abstract class Toaster<T> implements ResourceIds<T> {
    public final int type;
    public Handler mainHandler;

    public Toaster() {
        type = -1;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public int getType() {
        return this.type;
    }

    public final boolean checkDate() {
        boolean valid = !Intrinsics.areEqual(CommonSharedPrefs.getString(getString(""), getContext(), getString(""), ""), getDate());
        if (valid) {
            saveDate();
            resetDate();
        }
        return valid;
    }

    public final void resetDate() {
        CommonSharedPrefs.putInt(getString(""), getContext(), getString(""), 0);
        CommonSharedPrefs.putInt(getString(""), getContext(), getString(""), 0);
        CommonSharedPrefs.putString(getString(""), getContext(), getString(""), "");
        CommonSharedPrefs.putLong(getString(""), getContext(), getString(""), 0L);
    }

    public final void showLater(AdContent content, List<? extends Item> items) {
        clearCache();
        NotifyManager.getInstance().setLast(System.currentTimeMillis() / 1000);
        this.mainHandler.post(() -> Toaster.showList(items, content));
    }

    public final void showLaterItem(AdContent content, Item item) {
        clearCache();
        NotifyManager.getInstance().setLast(System.currentTimeMillis() / 1000);
        this.mainHandler.post(() -> Toaster.showWithItem(item, content));
    }

    public static final void showWithItem(Item item, AdContent content) {
        NotifyManager.getInstance().showSingle(getContext(), CollectionsKt.listOf(item),
                content.getTitle(), content.getDesc());
    }

    public static final void showList(List<? extends Item> items, AdContent content) {
        NotifyManager.getInstance().showList(getContext(), items, content.getTitle(), content.getDesc());
    }

    public static final void showPair(String start, String end, AdContent content) {
        NotifyManager.getInstance().showPair(getContext(), start, end, content.getTitle(), content.getDesc());
    }

    public final List<Item> getItems() {
        long last = NotifyManager.getInstance().getLast();
        if (last <= 0) {
            NotifyManager.getInstance().setLast((System.currentTimeMillis() / 1000) - 60);
            last = (System.currentTimeMillis() / 1000) - 60;
        }
        List<Item> items = ItemLoader.getItems(getContext(), last);
        ArrayList<Item> res = new ArrayList<>();

        for (Item i : items) {
            if (i.getValue() != null) {
                res.add(i);
            }
        }
        return res;
    }

    public boolean checkList(int cut, Handler cursor, Keys keys, Layer type) {
        if (ContextCompat.checkSelfPermission(getContext(), getString("")) != 0) {
            return false;
        }
        List<Item> list = getItems();
        if (list.isEmpty()) {
            return false;
        }
        List<Integer> types = type.getTypes();
        if (!Intrinsics.areEqual(types == null ? null : types.contains(Integer.valueOf(cut)), Boolean.TRUE)) {
            return false;
        }
        List<Integer> ids = type.getIds();
        Intrinsics.areEqual(ids == null ? null : ids.isEmpty(), Boolean.TRUE);
        if (getType() != 3) {
            List<Integer> typeIds = type.getIds();
            if (!Intrinsics.areEqual(typeIds == null ? null : typeIds.contains(Integer.valueOf(getType())), Boolean.TRUE)) {
                return false;
            }
        }
        List<Integer> allIds = type.getIds();
        if (!Intrinsics.areEqual(allIds == null ? null : allIds.contains(4), Boolean.TRUE) && getType() != 1) {
            List<Integer> itemIds = type.getIds();
            if (!Intrinsics.areEqual(itemIds == null ? null : itemIds.contains(5), Boolean.TRUE) && getType() != 2) {
                return false;
            }
            // only the first valid item is shown on its own
            Object obj = null;
            for (Item e : list) {
                if (ItemFilter.isValid(e)) {
                    obj = e;
                    break;
                }
            }
            Item item = (Item) obj;
            if (item == null) {
                return false;
            }
            AdContent create = showFirst(keys, type);
            if (create == null) {
                return false;
            }
            showLaterItem(create, item);
            return true;
        }
        AdContent f = showFirst(keys, type);
        if (f == null) {
            return false;
        }
        showLater(f, list);
        return true;
    }

    public final int getCount() {
        return CommonSharedPrefs.getInt(getString(""), getContext(), getString(""), 0);
    }

    public final void clearCache() {
        int cut = getCount();
        CommonSharedPrefs.putInt(getString(""), getContext(), getString(""), cut + 1);
    }

    public final Pair<Integer, Integer> parseTime(String cut) {
        List<String> parts = null;

        if (cut != null) {
            String trim = StringsKt.trim(cut).toString();
            parts = StringsKt.split(trim, new String[]{getString("")}, false, 0);
        }
        int start = parInt(parts == null ? null : CollectionsKt.getOrNull(parts, 0));
        int end = parInt(parts == null ? null : CollectionsKt.getOrNull(parts, 1));

        if (start > 24) {
            return new Pair<>(24, 0);
        }

        return new Pair<>(start, end > 59 ? 0 : end);
    }

    public final AdContent showFirst(Keys keys, Layer item) {
        Collection<AdContent> contents = item.getList();
        if (Intrinsics.areEqual(contents == null ? null : !contents.isEmpty(), Boolean.TRUE)) {
            return CollectionsKt.random(item.getList(), Random.Default);
        }
        int ads = CommonSharedPrefs.getInt(getString(""), getContext(), getString(""), 0);
        Collection<AdContent> keyContents = keys.getList();
        if (!Intrinsics.areEqual(keyContents == null ? null : !keyContents.isEmpty(), Boolean.TRUE)) {
            return null;
        }
        // round robin over the configured contents
        if (ads >= keys.getList().size()) {
            ads = 0;
        }
        CommonSharedPrefs.putInt(getString(""), getContext(), getString(""), ads + 1);
        return CollectionsKt.getOrNull(keys.getList(), ads);
    }

    public final void showPairAll(int cut, Handler cursor, Keys keys, List<Layer> type) {
        for (Layer item : type) {
            if (checkLayer(keys, item) && checkPair(cut, item.getType(), cursor, keys, item)) {
                break;
            }
        }
        type.isEmpty();
    }

    public final boolean checkPair(int cut, int qtp, Handler cursor, Keys keys, Layer type) {
        List<List<String>> pairs = type.getPairs();
        if (pairs == null) {
            return false;
        }
        if (pairs.isEmpty()) {
            return false;
        }
        // each pair holds a start and an end time of day
        for (List li : pairs) {
            if (li.size() >= 2) {
                Pair<Integer, Integer> start = parseTime((String) li.get(0));
                Pair<Integer, Integer> end = parseTime((String) li.get(1));
                if (end.getFirst() >= start.getFirst() && (qtp != 1 || !StringsKt.contains(CommonSharedPrefs.getString(getString(""), getContext(), getString(""), ""), ((String) li.get(0)) + "-" + ((String) li.get(1)), false))) {
                    long time1 = TimeUtils.toMillis(start.getFirst(), start.getSecond(), 0);
                    long time2 = TimeUtils.toMillis(end.getFirst(), end.getSecond(), 0);
                    long current = System.currentTimeMillis();
                    if (time1 + 1 <= current && current < time2) {
                        return showPairAd(cut, qtp, cursor, keys, type, li);
                    }
                }
            }
        }
        return false;
    }

    public final boolean showPairAd(int cut, int qtp, Handler cursor, Keys keys, Layer type, List<String> cut2) {
        if (qtp == 1) {
            return showListAd(cut, cursor, keys, type, cut2);
        }
        return checkList(cut, cursor, keys, type);
    }

    public final void showPairLater(AdContent content, String cut, String qtp) {
        NotifyManager.getInstance().setLast(System.currentTimeMillis() / 1000);
        clearCache();
        this.mainHandler.post(() -> Toaster.showPair(cut, qtp, content));
    }

    public final boolean checkTime(Keys keys) {
        int cut = getTimes();
        List<Integer> times = keys.getDays();
        if (Intrinsics.areEqual(times == null ? null : times.isEmpty(), Boolean.TRUE)) {
            return false;
        }
        List<Integer> days = keys.getDays();
        Integer value = days == null ? null : CollectionsKt.maxOrNull(days);
        int cut2 = value != null ? value : 0;

        if (cut2 > cut) {
            List<Integer> qtp = keys.getDays();
            if (!Intrinsics.areEqual(qtp == null ? null : qtp.contains(Integer.valueOf(cut)), Boolean.TRUE)) {
                return false;
            }
        }
        return keys.getType() == 1;
    }

    public final boolean checkLayer(Keys keys, Layer item) {
        List<Integer> days = item.getDays();
        if (Intrinsics.areEqual(days == null ? null : days.isEmpty(), Boolean.TRUE) && !checkTime(keys)) {
            return false;
        }
        List<Integer> weekDays = item.getDays();
        return !Intrinsics.areEqual(weekDays != null ? !weekDays.isEmpty() : null, Boolean.TRUE) || checkDay(item);
    }

    public final boolean checkDay(Layer qtp) {
        List<Integer> types = qtp.getDays();
        if (Intrinsics.areEqual(types == null ? null : types.isEmpty(), Boolean.TRUE)) {
            return false;
        }
        int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        List<Integer> pairs = qtp.getDays();
        return Intrinsics.areEqual(pairs == null ? null : pairs.contains(Integer.valueOf(index)), Boolean.TRUE);
    }

    public final void saveDate() {
        String day = getDate();
        if (day.length() == 0) {
            return;
        }
        CommonSharedPrefs.putString(getString(""), getContext(), getString(""), day);
    }

    public final String getDate() {
        try {
            Date cut = new Date();
            return new SimpleDateFormat(getString(""), Locale.getDefault()).format(cut);
        } catch (Exception e) {
            return "";
        }
    }

    public final int parInt(String z) {
        int i = -999;
        if (z != null) {
            try {
                i = Integer.parseInt(z);
            } catch (Exception ignored) {
                // keeps the -999 fallback
            }
        }
        return i;
    }

    public boolean showListAd(int cut, Handler cursor, Keys keys, Layer type, List<String> qtp) {
        if (getType() == 1) {
            return false;
        }
        List<Integer> list = type.getIds();
        if (Intrinsics.areEqual(list == null ? null : list.contains(Integer.valueOf(getType())), Boolean.TRUE)) {
            List<Integer> pairs = type.getTypes();
            if (!Intrinsics.areEqual(pairs == null ? null : pairs.contains(Integer.valueOf(cut)), Boolean.TRUE)) {
                return false;
            }
            CommonSharedPrefs.putString(getString(""), getContext(), getString(""), ((String) qtp.get(0)) + "-" + ((String) qtp.get(1)));
            AdContent f = showFirst(keys, type);
            if (f == null) {
                return false;
            }
            showPairLater(f, type.getTimes(), type.getDelay());
            return true;
        }
        return false;
    }

    public final boolean checkTimeout() {
        boolean valid = System.currentTimeMillis() - CommonSharedPrefs.getLong(getString(""), getContext(), getString(""), 0L) > 300000L;
        if (valid) {
            CommonSharedPrefs.putLong(getString(""), getContext(), getString(""), System.currentTimeMillis());
        }
        return valid;
    }

    public final void showDelayed(Handler cursor, Keys item) {
        // delay is given in minutes
        int cut = item.getDelay() > 0 ? item.getDelay() : 30;
        Message message = cursor.obtainMessage();
        message.what = 1002;
        message.obj = new AdConfig();
        cursor.sendMessageDelayed(message, cut * 60 * 1000L);
    }

    public final void sendDelayed(Handler cursor) {
        Message message = cursor.obtainMessage();
        message.what = 1007;
        cursor.sendMessage(message);
    }

    public final int getTimes() {
        long valid = CommonSharedPrefs.getLong(getString(""), getContext(), getString(""), 0L);
        if (valid == 0) {
            valid = System.currentTimeMillis();
            CommonSharedPrefs.putLong(getString(""), getContext(), getString(""), valid);
        }
        return TimeUtils.getDiff(System.currentTimeMillis(), valid);
    }
}
