/*
 * Reads the age map from AdsCompat and keeps the keys that end in a fixed suffix and have a
 * non-negative leading number, then packs them into an AgeOptions. resolveAge uses the requested
 * age plus the suffix as the default key when that key exists. Otherwise pickAge turns the keys
 * into numbers and asks adjacentAgeLabel or neighbourAgeLabel for a nearby entry. One boolean
 * decides whether that entry is taken from below or above. groupAges then gathers the keys, labels
 * and values.
 */
package app.ads.image.dialog.fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.image.dialog.data.source.local.AdsCompat;
import app.ads.image.dialog.data.source.local.AgeOption;
import app.ads.image.dialog.data.source.local.ConfigKeys;
import app.ads.image.dialog.fragment.model.AgeOptions;

/**
 * Builds an AgeOptions of accepted age keys, their labels and values, and a default age.
 */
public class AgeTextListener extends TextListener {

    // 筛选合法年龄段，生成年龄列表与选中年龄
    @Override
    public AgeOptions resolveAge(String activationText, String focusAge, boolean includeUsual, boolean includeSpecial, int focusCount) {
        Map<String, List<AgeOption>> activations = AdsCompat.Companion.slot(ConfigKeys.AGE_MAP);
        // LinkedHashMap keeps the source map's iteration order, and that order decides which key
        // is the last-resort default.
        Map<String, List<AgeOption>> validActivations = new LinkedHashMap<>();
        // 遍历激活列表，筛选出合法年龄信息
        for (Map.Entry<String, List<AgeOption>> entry : activations.entrySet()) {
            // 过滤非刻度
            if (!StringsKt.endsWith(entry.getKey(), app.adapter.list.bind.StringDecoder.decode("hNi4"), false)) continue;
            // Keys that FocusHelper.parseLeadingInt reports as negative are dropped, so every kept
            // key yields a number for pickAge.
            if (FocusHelper.parseLeadingInt(entry.getKey()) < 0) continue;

            // 添加到列表中
            validActivations.put(entry.getKey(), entry.getValue());
        }

        // 未能找到合适的年龄信息，返回空结果
        if (validActivations.isEmpty()) {
            // With no valid key, the caller gets a default-constructed AgeOptions instead of null.
            return new AgeOptions();
        }

        // 设置默认年龄
        String selectedAge = Intrinsics.stringPlus(focusAge, app.adapter.list.bind.StringDecoder.decode("hNi4"));

        // 找到合适的年龄段（默认选中的不合法 -> 端点附近的年龄 -> 第一个年龄）
        if (!validActivations.isEmpty() && !validActivations.containsKey(selectedAge)) {
            // includeSpecial is what pickAge receives as its direction flag; includeUsual only
            // reaches groupAges.
            selectedAge = pickAge(validActivations, focusAge, includeSpecial, focusCount);
        }

        return groupAges(validActivations,
                !validActivations.isEmpty() && !validActivations.containsKey(selectedAge)
                        ? (String) CollectionsKt.first(validActivations.keySet())
                        : selectedAge, includeUsual);
    }

    // 选择合适的年龄段--寻找端点附近的年龄
    public final String pickAge(Map<String, ? extends List<AgeOption>> validActivations, String currentAge, boolean includeUsual, int focusCount) {
        // This list is mutated further on: adjacentAgeLabel inserts the focus value into it, and
        // both helpers sort it in place.
        ArrayList<Integer> ages = new ArrayList<>();
        for (String age : validActivations.keySet()) {
            ages.add(FocusHelper.parseLeadingInt(age));
        }

        // 选择合适的年龄段
        if (currentAge.length() > 0) {
            // 含有年龄字符串--选择相邻刻度显示
            return ages.isEmpty() ? Intrinsics.stringPlus(currentAge, app.adapter.list.bind.StringDecoder.decode("hNi4")) : adjacentAgeLabel(ages, FocusHelper.parseIntOrDefault(currentAge), includeUsual);
        } else {
            // 无选中当前年龄时处理
            return ages.isEmpty() ? (focusCount + "\u5c81") : (ages.contains(focusCount) ? neighbourAgeLabel(ages, focusCount, includeUsual) : adjacentAgeLabel(ages, focusCount, includeUsual));
        }
    }

    /**
     * Inserts focusAge, sorts, and returns its lower neighbour when includeUsual is true, else its
     * upper one, or the lower one if it sorts last. With 10,20,30: focus 25 gives 20 or 30; focus
     * 35 with false gives 30. Focus 5 with true gives 5 itself, because index 0 reads back the
     * inserted value.
     */
    public final String adjacentAgeLabel(ArrayList<Integer> ages, int focusAge, boolean includeUsual) {
        // 加入当前年龄
        ages.add(focusAge);
        // 重新排序
        CollectionsKt.sort(ages);

        // 获取当前索引
        int currentAgeIndex = ages.indexOf(focusAge);

        // 获取年龄索引与刻度（当前用Text显示）
        String currentAgeIndexStr;

        // 获取前后年龄，尽量避开端点处的刻度选择
        if (includeUsual) {
            if (currentAgeIndex >= 1) {
                currentAgeIndexStr = ages.get(currentAgeIndex - 1) + "\u5c81";
            } else {
                currentAgeIndexStr = ages.get(0) + "\u5c81";
            }
        } else {
            if (currentAgeIndex + 1 < (ages.size() - 1)) {
                currentAgeIndexStr = ages.get(currentAgeIndex + 1) + "\u5c81";
            } else {
                if (currentAgeIndex == (ages.size() - 1)) {
                    // The list holds at least two entries here when pickAge passed a non-empty
                    // list, so size-2 is the entry just below the focus.
                    currentAgeIndexStr =  ages.get(ages.size() - 2) + "\u5c81";
                }  else {
                   currentAgeIndexStr = ages.get(ages.size() - 1) + "\u5c81";
                }
            }
        }

        return currentAgeIndexStr;
    }

    // 获取当前年龄数值的文本
    public final String neighbourAgeLabel(ArrayList<Integer> ages, int focusAge, boolean includeUsual) {
        // Expects focusAge to already be in ages, which pickAge checks. At either end it returns
        // the focus value itself. With 10,20,30: focus 20 gives 10 (true) or 30 (false); focus 30
        // with false gives 30.
        CollectionsKt.sort(ages);

        // 获取当前索引
        int currentAgeIndex = ages.indexOf(focusAge);

        // 获取年龄索引与刻度（当前用Text显示）
        String currentAgeIndexStr;

        // 获取前后年龄，尽量避开端点处的刻度选择
        if (includeUsual) {
            if (currentAgeIndex > 0) {
                currentAgeIndexStr = ages.get(currentAgeIndex - 1) + "\u5c81";
            } else {
                currentAgeIndexStr = ages.get(0) + "\u5c81";
            }
        } else {
            if (currentAgeIndex < (ages.size() - 1)) {
                currentAgeIndexStr = ages.get(currentAgeIndex + 1) + "\u5c81";
            } else {
               currentAgeIndexStr = ages.get(ages.size() - 1) + "\u5c81";
            }
        }

        return currentAgeIndexStr;
    }

    /**
     * Every key with a non-null option list goes into ages in map order, even when splitOptions
     * yields empty collections. names and values only get non-empty collections, so they can hold
     * fewer keys than ages.
     */
    public AgeOptions groupAges(Map<String, ? extends List<AgeOption>> focusAge, String step, boolean n) {
        // 打包有效年龄信息
        ArrayList<String> ages = new ArrayList<>();
        Map displayLabels = new LinkedHashMap<>();
        Map displayValues = new LinkedHashMap<>();

        // 加载年龄信息
        for (String ageMapKey : focusAge.keySet()) {
            List<AgeOption> bannerAds = focusAge.get(ageMapKey);
            if (bannerAds == null) continue;

            ages.add(ageMapKey);

            // 加载展示文本、数值信息
            Pair<?, ?> menuActions = splitOptions(bannerAds, false);

            Collection<?> names = (Collection<?>) menuActions.getFirst();
            if (names != null && !names.isEmpty()) {
                displayLabels.put(ageMapKey, menuActions.getFirst());
            }

            Collection<?> values = (Collection<?>) menuActions.getSecond();
            if (values != null && !values.isEmpty()) {
                displayValues.put(ageMapKey, menuActions.getSecond());
            }
        }

        AgeOptions filter = new AgeOptions();
        filter.setNames(displayLabels);
        filter.setValues(displayValues);
        filter.setAges(ages);
        filter.setDefault(step);

        return filter;
    }
}
