/*
 * Supplies the host AdConfig with texts, a feature list, callbacks and page actions. Most texts
 * come from app string resources, while title and tag come from StringDecoder. preload runs two
 * AppStartup calls, and getClickHandler returns the nested ActionHandler, whose methods each open
 * a page through PageLauncher with an empty string and their own numeric code.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.nornevio.llmbzly.R;

import java.util.List;

import host.config.AdConfig;
import host.config.PageActions;
import app.grid.RequestService;
import app.adapter.list.bind.StringDecoder;
import lib.web.core.page.info.Features;
import lib.web.core.page.launch.PageLauncher;
import sdk.open.setup.AppStartup;

public final class AdStringProvider implements AdConfig {
  public static final AdStringProvider INSTANCE = new AdStringProvider();
  @Override
  public RequestService getCallbacks() {
    // Callbacks are served by the shared HeaderFragment singleton, not by a new object per call.
    return HeaderFragment.INSTANCE;
  }

  @Override
  public void preload(Activity $this$preload) {
    // prepare runs before getScore, and the result of getScore is discarded, so that call matters
    // only for its effects.
    AppStartup.prepare();
    AppStartup.getScore();
  }

  @Override
  public String getTitle(Context ctx) {
    return StringDecoder.decode("");
  }

  @Override
  public String getSubtitle(Context ctx) {
    String string = ctx.getString(R.string.by);

    return string;
  }

  @Override
  public List<String> getFeatureList(Context ctx) {
    return Features.INSTANCE.getFeatureList();
  }

  @Override
  public PageActions getClickHandler(Context ctx) {
    return AdStringProvider.ActionHandler.INSTANCE;
  }

  @Override
  public String getLabel(Context ctx) {
    String string = ctx.getString(R.string.bp);
    // An empty first resource is turned into null, so the single null check below handles the
    // fallback.
    if (!(string.length() > 0)) {
      string = null;
    }
    if (string == null) {
      String string2 = ctx.getString(R.string.bq);
      // Strips a prefix as long as the decoded string, so a 3-character decoded string drops the
      // first 3 characters; if the decoded string is longer than this resource, substring throws
      // StringIndexOutOfBoundsException.
      String substring = string2.substring(StringDecoder.decode("").length());
      string = substring;
    }
    return string;
  }

  @Override
  public String getTag(Context ctx) {
    return StringDecoder.decode("");
  }

  @Override
  public String getHint(Context ctx) {
    String string = ctx.getString(R.string.bt);

    return string;
  }

  @Override
  public String getCancelText(Context ctx) {
    String string = ctx.getString(R.string.c6);

    return string;
  }

  @Override
  public String getButtonText(Context ctx) {
    String string = ctx.getString(R.string.bz);

    return string;
  }

  public static final class ActionHandler implements PageActions {
    public static final AdStringProvider.ActionHandler INSTANCE = new AdStringProvider.ActionHandler();

    @Override
    public void openFeedback(Activity $this$openFeedback) {
      // Each handler passes its activity, an empty string and its own numeric code to
      // PageLauncher.preload; no two handlers share a code.
      PageLauncher.INSTANCE.preload($this$openFeedback, "", 10009);
    }

    @Override
    public void openPolicy(Activity $this$openPolicy) {
      PageLauncher.INSTANCE.preload($this$openPolicy, "", 10014);
    }

    @Override
    public void openTerms(Activity $this$openTerms) {
      PageLauncher.INSTANCE.preload($this$openTerms, "", 10006);
    }

    @Override
    public void openContact(Activity $this$openContact) {
      PageLauncher.INSTANCE.preload($this$openContact, "", 10010);
    }

    @Override
    public void openAbout(Activity $this$openAbout) {
      PageLauncher.INSTANCE.preload($this$openAbout, "", 10004);
    }

    @Override
    public void openHelp(Activity $this$openHelp) {
      PageLauncher.INSTANCE.preload($this$openHelp, "", 10002);
    }
  }
}
