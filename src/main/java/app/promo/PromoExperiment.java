package app.promo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

// The promo experiment: each install is put once, at random, into one of its groups, and stays there.
public final class PromoExperiment {
    public static final PromoExperiment INSTANCE = new PromoExperiment();

    public enum Group { ENABLED, DISABLED }

    public final Group getGroup(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("promo_experiment", Context.MODE_PRIVATE);
        String group = prefs.getString("group", null);
        if (group == null) {
            group = Group.values()[new Random().nextInt(Group.values().length)].name();
            prefs.edit().putString("group", group).apply();
        }
        return Group.valueOf(group);
    }
}
