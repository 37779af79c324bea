/*
 * Holds the SDK's configuration items as public static fields, each normally built from a key
 * returned by StringDecoder.decode and a typed default value, while a few item types take no
 * arguments here. The JVM runs these initializers once, top to bottom, when the class is first
 * initialized, so a field initializer could only rely on fields declared above it. Invoking any
 * static method initializes its class, so calling the empty init() is enough to build every item
 * at a chosen moment. The fields are not final, so code elsewhere can swap in a different item
 * object and later readers of the field see that replacement.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.AdConfigItem;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.CommonConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.ListConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.RatioConfigItem;
import com.kwad.sdk.core.config.item.StrategyConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.TextConfigItem;
import com.kwad.sdk.core.config.item.UrlConfigItem;
import com.kwad.sdk.core.network.UserAgentProvider;

import java.util.ArrayList;

import obfuscation.strings.codec.runtime.StringDecoder;

/**
 * Configuration items with their keys and default values, created in declaration order.
 */
public final class SdkConfig {
    /**
     * Each IntConfigItem pairs a key produced by StringDecoder.decode with an int default passed
     * as the second argument, 20 in this case; every decode call here runs once, during class
     * initialization.
     */
    public static IntConfigItem IntSetting1 = new IntConfigItem(StringDecoder.decode(""), 20);

    public static IntConfigItem IntSetting2 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static IntConfigItem IntSetting3 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting4 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static IntConfigItem IntSetting5 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting6 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static IntConfigItem IntSetting7 = new IntConfigItem(StringDecoder.decode(""), 200);

    public static IntConfigItem IntSetting8 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting9 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting10 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting11 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting12 = new IntConfigItem(StringDecoder.decode(""), 15);

    public static IntConfigItem IntSetting13 = new IntConfigItem(StringDecoder.decode(""), 800);

    public static BooleanConfigItem BoolSetting1 = new BooleanConfigItem(StringDecoder.decode(""), false);

    /**
     * The L suffix makes the default a long literal, matching the LongConfigItem type.
     */
    public static LongConfigItem LongSetting1 = new LongConfigItem(StringDecoder.decode(""), 0L);

    public static BooleanConfigItem BoolSetting2 = new BooleanConfigItem(StringDecoder.decode(""), false);

    public static BooleanConfigItem BoolSetting3 = new BooleanConfigItem(StringDecoder.decode(""), false);

    /**
     * (float) 1 converts the int literal to 1.0f, the same value that FloatSetting11 and
     * FloatSetting17 write as 1f, so either spelling gives an identical default.
     */
    public static FloatConfigItem FloatSetting1 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting2 = new FloatConfigItem(StringDecoder.decode(""), (float) 0);

    public static FloatConfigItem FloatSetting3 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static IntConfigItem IntSetting14 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static FloatConfigItem FloatSetting4 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    /**
     * 1D / 100 is evaluated in double arithmetic and yields 0.01; written as 1 / 100 it would be
     * integer division giving 0, widened to 0.0.
     */
    public static DoubleConfigItem DoubleSetting1 = new DoubleConfigItem(StringDecoder.decode(""), 1D / 100);

    public static DoubleConfigItem DoubleSetting2 = new DoubleConfigItem(StringDecoder.decode(""), 1.0);

    public static DoubleConfigItem DoubleSetting3 = new DoubleConfigItem(StringDecoder.decode(""), 1.0);

    public static FloatConfigItem FloatSetting5 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting6 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting7 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting8 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting9 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting10 = new FloatConfigItem(StringDecoder.decode(""), (float) 1);

    public static FloatConfigItem FloatSetting11 = new FloatConfigItem(StringDecoder.decode(""), 1f);

    /**
     * StringSetting1 through StringSetting4 pass the same string literal as their default;
     * identical literals are interned by the JVM, so all four items receive one shared String
     * object, which cannot be modified.
     */
    public static StringConfigItem StringSetting1 = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem StringSetting2 = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem StringSetting3 = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem StringSetting4 = new StringConfigItem(StringDecoder.decode(""), "");

    public static BooleanConfigItem BoolSetting4 = new BooleanConfigItem(StringDecoder.decode(""), false);

    /**
     * JsonSetting1 hands null to the two-argument constructor as its default value, unlike
     * JsonSetting2 further down.
     */
    public static JsonConfigItem JsonSetting1 = new JsonConfigItem(StringDecoder.decode(""), null);

    /**
     * Each new ArrayList<>(0) creates a separate empty list with zero initial capacity, so
     * ListSetting1 and ListSetting2 do not share one default list object.
     */
    public static ListConfigItem ListSetting1 = new ListConfigItem(StringDecoder.decode(""), new ArrayList<>(0));

    public static ListConfigItem ListSetting2 = new ListConfigItem(StringDecoder.decode(""), new ArrayList<>(0));

    /**
     * TipsSetting, CommonSetting, InstallReminderSetting, DefaultSetting, StrategySetting and
     * RatioSetting use no-argument constructors, so their keys and defaults are not given in this
     * file and any change to them belongs in their own classes.
     */
    public static TipsConfigItem TipsSetting = new TipsConfigItem();

    public static CommonConfigItem CommonSetting = new CommonConfigItem();

    public static InstallActivateReminderConfigItem InstallReminderSetting = new InstallActivateReminderConfigItem();

    /**
     * UrlSetting follows the usual key-plus-default pattern, with a string default.
     */
    public static UrlConfigItem UrlSetting = new UrlConfigItem(StringDecoder.decode(""), "");

    public static AdConfigItem DefaultSetting = new AdConfigItem();

    public static IntConfigItem IntSetting15 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting16 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting17 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting18 = new IntConfigItem(StringDecoder.decode(""), 60);

    public static IntConfigItem IntSetting19 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting20 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting21 = new IntConfigItem(StringDecoder.decode(""), 0);

    /**
     * TextConfigItem receives only a key; whatever default it has is set by its one-argument
     * constructor.
     */
    public static TextConfigItem TextSetting = new TextConfigItem(StringDecoder.decode(""));

    public static IntConfigItem IntSetting22 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting23 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting24 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting25 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting26 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static IntConfigItem IntSetting27 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting28 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting29 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static StringConfigItem StringSetting5 = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem StringSetting6 = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem StringSetting7 = new StringConfigItem(StringDecoder.decode(""), "");

    /**
     * IntSetting30 starts below zero, as do IntSetting32 at -1 and FloatSetting13 at -1f; these
     * are the only negative defaults in the file.
     */
    public static IntConfigItem IntSetting30 = new IntConfigItem(StringDecoder.decode(""), -3);

    public static BooleanConfigItem BoolSetting5 = new BooleanConfigItem(StringDecoder.decode(""), false);

    public static StrategyConfigItem StrategySetting = new StrategyConfigItem();

    /**
     * BoolSetting6 is one of only three boolean items that default to true, together with
     * BoolSetting7 and BoolSetting12; every other BooleanConfigItem here starts false.
     */
    public static BooleanConfigItem BoolSetting6 =
            new BooleanConfigItem(StringDecoder.decode(""), true);

    public static BooleanConfigItem BoolSetting7 =
            new BooleanConfigItem(StringDecoder.decode(""), true);

    public static BooleanConfigItem BoolSetting8 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static IntConfigItem IntSetting31 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting32 = new IntConfigItem(StringDecoder.decode(""), -1);

    public static BooleanConfigItem BoolSetting9 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static IntConfigItem IntSetting33 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting34 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static StringConfigItem StringSetting8 = new StringConfigItem(StringDecoder.decode(""), "");

    public static StringConfigItem StringSetting9 = new StringConfigItem(StringDecoder.decode(""), "");

    public static IntConfigItem IntSetting35 = new IntConfigItem(StringDecoder.decode(""), 1);

    /**
     * The default comes from UserAgentProvider.getDefaultUserAgent(), called once during class
     * initialization rather than on each read; if that call throws, initialization of SdkConfig
     * fails with ExceptionInInitializerError and every later use of the class throws
     * NoClassDefFoundError.
     */
    public static StringConfigItem StringSetting10 =
            new StringConfigItem(StringDecoder.decode(""), UserAgentProvider.getDefaultUserAgent());

    public static IntConfigItem IntSetting36 = new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting37 = new IntConfigItem(StringDecoder.decode(""), 5);

    public static IntConfigItem IntSetting38 = new IntConfigItem(StringDecoder.decode(""), 3);

    public static IntConfigItem IntSetting39 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static BooleanConfigItem BoolSetting10 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    /**
     * 0.3f is stored as the nearest float, slightly above 0.3, so an exact equality check against
     * the double 0.3 fails.
     */
    public static FloatConfigItem FloatSetting12 = new FloatConfigItem(StringDecoder.decode(""), 0.3f);

    public static FloatConfigItem FloatSetting13 = new FloatConfigItem(StringDecoder.decode(""), -1f);

    public static BooleanConfigItem BoolSetting11 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static BooleanConfigItem BoolSetting12 =
            new BooleanConfigItem(StringDecoder.decode(""), true);

    public static IntConfigItem IntSetting40 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static BooleanConfigItem BoolSetting13 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static BooleanConfigItem BoolSetting14 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static BooleanConfigItem BoolSetting15 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    /**
     * The product is evaluated left to right: 50 * 1024 gives 51200 in int arithmetic, then
     * multiplying by 1024L promotes it to long, yielding 52,428,800; the suffix on the last factor
     * protects only that final multiplication, so enlarging the first two factors could still
     * overflow int before promotion.
     */
    public static LongConfigItem LongSetting2 = new LongConfigItem(StringDecoder.decode(""), 50 * 1024 * 1024L);

    /**
     * JsonSetting2 uses the three-argument constructor, whose trailing false is interpreted by
     * JsonConfigItem, not by this class.
     */
    public static JsonConfigItem JsonSetting2 = new JsonConfigItem(StringDecoder.decode(""), "", false);

    /**
     * 1000 * 1L evaluates to 1000 as a long; multiplying by 1L changes only the type, not the
     * value.
     */
    public static LongConfigItem LongSetting3 = new LongConfigItem(StringDecoder.decode(""), 1000 * 1L);

    public static IntConfigItem IntSetting41 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static IntConfigItem IntSetting42 = new IntConfigItem(StringDecoder.decode(""), 0);

    /**
     * 0.01f and 0.1f are float approximations, so after widening to double they are not equal to
     * the double literals 0.01 and 0.1; comparisons should use the same float type.
     */
    public static FloatConfigItem FloatSetting14 = new FloatConfigItem(StringDecoder.decode(""), 0.01f);

    public static FloatConfigItem FloatSetting15 = new FloatConfigItem(StringDecoder.decode(""), 0.1f);

    public static BooleanConfigItem BoolSetting16 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static BooleanConfigItem BoolSetting17 =
            new BooleanConfigItem(StringDecoder.decode(""), false);

    public static IntConfigItem IntSetting43 = new IntConfigItem(StringDecoder.decode(""), 1);

    public static IntConfigItem IntSetting44 = new IntConfigItem(StringDecoder.decode(""), 0);

    /**
     * FloatSetting16 repeats the 0.01f default of FloatSetting14 but is an independent item with
     * its own key.
     */
    public static FloatConfigItem FloatSetting16 = new FloatConfigItem(StringDecoder.decode(""), 0.01f);

    public static RatioConfigItem RatioSetting = new RatioConfigItem();

    /**
     * LongSetting4 passes only a key, so its default is whatever LongConfigItem's one-argument
     * constructor assigns, not the 0L used by LongSetting1.
     */
    public static LongConfigItem LongSetting4 = new LongConfigItem(StringDecoder.decode(""));

    public static BooleanConfigItem BoolSetting18 =
            new BooleanConfigItem(StringDecoder.decode(""),
                    false);

    /**
     * IntSetting45 starts at 100, the same default as none of the other int items, so a change to
     * one int default never carries over to this one.
     */
    public static IntConfigItem IntSetting45 =
            new IntConfigItem(StringDecoder.decode(""), 100);

    public static FloatConfigItem FloatSetting17 =
            new FloatConfigItem(StringDecoder.decode(""), 1f);

    public static IntConfigItem IntSetting46 =
            new IntConfigItem(StringDecoder.decode(""), 0);

    public static IntConfigItem IntSetting47 =
            new IntConfigItem(StringDecoder.decode(""), 0);

    /**
     * The body is empty: a call only ensures SdkConfig is initialized, which runs every field
     * initializer above exactly once, and repeated calls after that do nothing.
     */
    public static void init() {
    }
}
