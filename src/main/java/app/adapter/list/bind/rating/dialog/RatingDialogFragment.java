/*
 * Shows a full-width rating dialog that cannot be cancelled by touching outside it or by going
 * back. It holds an animation, a row of five star icons and three buttons, and sends the user on
 * to a store page, a feedback screen or a plain dismiss. The lazily built adapter keeps the
 * selection and calls back into the fragment on each pick. Submitting takes two clicks, gated by
 * the static flag: the first click swaps the texts, the second acts on the rating. Every button
 * that closes the dialog first logs through logSubmit, whose key depends on whether the rating
 * reached the threshold.
 */
package app.adapter.list.bind.rating.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltera.FeedbackActivity;
import weltera.SafeLottieAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.data.prefs.PrefsHelper;
import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.rating.store.StoreHelper;
import app.core.common.lib.keys.Keys;
import com.jd.ad.sdk.device.DisplayUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogFragment extends DialogFragment {
    static {
        StringDecoder.jpegQuality("");
    }

    /**
     * getLogKey picks between these two keys: this one for ratings below CACHE_KEY_PREFIX
     * (including 0 before any pick), PREF_RECORDS_KEY for the rest.
     */
    public static final String KEY_PREFIX = StringDecoder.jpegQuality("");
    public static final String PREF_RECORDS_KEY = StringDecoder.jpegQuality("");

    public static final Callback2 LAST_UPDATE_KEY = new Callback2(null);

    /**
     * Threshold rating. Five is the most stars the adapter allows, so only a full score reaches
     * the store path.
     */
    public final int CACHE_KEY_PREFIX=5;
    /**
     * True while stars can still be picked; the first submit click clears it
     * and switches the dialog texts, dismissing resets it.
     */
    public static boolean CHECK_KEY_FORMAT = true;

    /**
     * Set through setUrl. Left null, the submit path skips the url check and looks up the store
     * url instead.
     */
    public String URL_FORMAT;

    /**
     * Built on the first getAdapter call, so setupRatingBar and later rating reads all see the
     * same adapter and selection.
     */
    public final Lazy LAST_CLEAN_TIME_KEY = LazyKt.lazy(() -> new RendererBean(new RatingDialogFragment$1$1(this)));

    /**
     * Static bridge that lets the pick callback in RatingDialogFragment$1$1 reach logRating.
     */
    public static final void handleRatingSelected(RatingDialogFragment fragment, String action) {
        fragment.logRating(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog's title area.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // 30dp converted to pixels and applied left and right on the decor view, so the
                // full-width window keeps side margins.
                int paddingDp = (int) DisplayUtils.dpToPx(window.getContext(), 30f);
                window.getDecorView().setPadding(paddingDp, 0, paddingDp, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is MATCH_PARENT; together with the decor padding it gives a full-width dialog
                // inset 30dp on each side.
                attributes.width = -1;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                // Color 0 is fully transparent, so only the inflated layout's own background is
                // drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // With outside touches and the back key both disabled, the buttons'
            // dismissAllowingStateLoss calls are the user's way out.
            dialog3.setCanceledOnTouchOutside(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCancelable(false);
        }
        return inflater.inflate(R.layout.s1, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the cancel and dismiss listeners drops the dialog's references back to this
        // fragment once it is destroyed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnCancelListener(null);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnDismissListener(null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        View root = getView();
        LottieAnimationView lottieView = root == null ? null : (SafeLottieAnimationView) root.findViewById(com.filter.camera.lite.R.id.lottie_view);
        Integer valueOf = lottieView == null ? null : lottieView.getVisibility();
        // Visibility 0 is View.VISIBLE. The animation is cancelled, and its listeners removed,
        // only while the view is shown and still running.
        if(valueOf==null?false:valueOf==0){
            if(Intrinsics.areEqual(lottieView == null ? null : lottieView.isAnimating(), true)){
                if (lottieView!=null) {
                    lottieView.cancelAnimation();
                    lottieView.removeAllAnimatorListeners();
                }
            }
        }
        // The flag is static, so without this reset a dialog dismissed at the second stage would
        // leave the next dialog's stars locked.
        CHECK_KEY_FORMAT = true;
        ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack)).setEnabled(false);
        // Disabling the button and restoring this color undo what the pick callback set, so a
        // reshown dialog starts with submit off.
        Drawable background = ((TextView) getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack)).getBackground();
        if (background == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        } else {
            ((GradientDrawable) background).setColor(Color.parseColor(StringDecoder.jpegQuality("")));
            // super.onDismiss runs only after the background was found and recolored.
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SafeLottieAnimationView) getView().findViewById(com.filter.camera.lite.R.id.lottie_view)).setImageAssetsFolder(StringDecoder.jpegQuality(""));
        ((SafeLottieAnimationView) getView().findViewById(com.filter.camera.lite.R.id.lottie_view)).setAnimation(R.raw.u);
        final ImageView iv_close = getView().findViewById(com.filter.camera.lite.R.id.iv_close);
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(v);
                }
            });
        }
        TextView tvLater = getView().findViewById(com.filter.camera.lite.R.id.tvLater);
        if (tvLater != null) {
            tvLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLaterClicked(v);
                }
            });
        }
        TextView tvGoFeedBack = getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack);
        if (tvGoFeedBack != null) {
            tvGoFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFeedbackClicked(v);
                }
            });
        }
        // Runs after the click listeners are attached, once the view exists and findViewById can
        // reach the star row.
        setupRatingBar();
        // Reports an event each time the view is created, that is, once per showing; only the
        // first argument is supplied.
        BaseCallback.logError(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An exception from showing, such as an IllegalStateException once the host has saved its
        // state, is swallowed, and the dialog then simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Needs both a context and the inflated view; if either is missing, the star row gets no
     * layout manager or adapter.
     */
    public final void setupRatingBar() {
        Context context = this.getContext();
        if (context != null) {
            View root = this.getView();
            RecyclerView ratingBar = root == null ? null : (RecyclerView) root.findViewById(com.filter.camera.lite.R.id.rating_bar);
            if (ratingBar != null) {
                // Orientation 0 is horizontal, so the five stars sit in one unreversed row.
                ratingBar.setLayoutManager(new LinearLayoutManager(context, 0, false));
            }

            root = this.getView();
            ratingBar = root == null ? null : (RecyclerView) root.findViewById(com.filter.camera.lite.R.id.rating_bar);
            if (ratingBar != null) {
                // The first call here creates the lazy adapter.
                ratingBar.setAdapter(this.getAdapter());
            }

        }
    }

    /**
     * Sends the action with the current rating as text, e.g. "3" after picking the third star, or
     * "0" before any pick.
     */
    public final void logRating(String action) {
        BaseCallback.logShare(StringDecoder.jpegQuality(""), null, action, null, String.valueOf(getAdapter().getRating()), null, null, null, null, null, null, null, null, null, null, null, null, 131050, null);
    }

    public final String getLogKey() {
        // Rating 5 gives PREF_RECORDS_KEY; ratings 0 to 4 give KEY_PREFIX.
        return (this.getAdapter().getRating() >= this.CACHE_KEY_PREFIX) ? PREF_RECORDS_KEY : KEY_PREFIX;
    }

    /**
     * Later and close log the same pair of events. dismissAllowingStateLoss lets the click close
     * the dialog even after the host has saved its state.
     */
    private void onLaterClicked(View view) {
        logRating(StringDecoder.jpegQuality(""));
        logSubmit(StringDecoder.jpegQuality(""), getUrl());
        dismissAllowingStateLoss();
    }

    private void onCloseClicked(View view) {
        logRating(StringDecoder.jpegQuality(""));
        logSubmit(StringDecoder.jpegQuality(""), getUrl());
        dismissAllowingStateLoss();
    }

    public final RendererBean getAdapter() {
        return (RendererBean) this.LAST_CLEAN_TIME_KEY.getValue();
    }

    public final String getUrl() {
        return this.URL_FORMAT;
    }

    /**
     * Must be called before the second submit click for the url to be checked and logged.
     */
    public final void setUrl(String url) {
        this.URL_FORMAT = url;
    }

    private void onFeedbackClicked(View view) {
        int rating=getAdapter().getRating();
        // First click only updates the texts; the second one acts on the rating.
        if(isCheckEnabled()) {
            // Stage one: rating 5 gets one pair of texts and ratings 1 to 4 get another; rating 0
            // changes no text but still ends stage one.
            if (rating >=CACHE_KEY_PREFIX){
                if(null!=((TextView)(getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack)))){
                    ((TextView)(getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack))).setText(getResources().getString(R.string.aib));
                }
                ((TextView)(getView().findViewById(com.filter.camera.lite.R.id.tv_desc))).setText(getResources().getString(R.string.ai_));
            }else if(rating>0){
                if(null!=((TextView)(getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack)))){
                    ((TextView)(getView().findViewById(com.filter.camera.lite.R.id.tvGoFeedBack))).setText(getResources().getString(R.string.aia));
                }
                ((TextView)(getView().findViewById(com.filter.camera.lite.R.id.tv_desc))).setText(getResources().getString(R.string.ai7));
            }
            // From here, onItemClick returns early, so the chosen stars stay fixed while the user
            // confirms.
            CHECK_KEY_FORMAT=false;
        }else {
            // Stage two: a full score goes toward a store, and any lower rating goes to the
            // feedback screen.
            if (rating >= CACHE_KEY_PREFIX) {
                // The given url is used only when it is non-null and StoreHelper's check on it
                // returns true; otherwise the store url lookup below is used.
                if (Intrinsics.areEqual(getUrl() != null ? StoreHelper.INSTANCE.URL_FORMAT(requireContext(), getUrl()) : null, true)) {
                    logSubmit(StringDecoder.jpegQuality(""), getUrl());
                    StoreHelper storeHelper = StoreHelper.INSTANCE;
                    Context context = requireContext();
                    storeHelper.openStore(context, getUrl());
                    PrefsHelper.CHECK_KEY_FORMAT(requireContext(), StringDecoder.jpegQuality(""), true);
                } else {
                    String storeUrl = StoreHelper.INSTANCE.getStore(requireContext());
                    // TextUtils.isEmpty also covers null. With no store url, the user gets a toast
                    // and the dialog still closes.
                    if (TextUtils.isEmpty(storeUrl)) {
                        logSubmit(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                        app.core.common.ui.Toaster.showToast(requireContext(), StringDecoder.jpegQuality(""), 1);
                    } else {
                        PrefsHelper.CHECK_KEY_FORMAT(requireContext(), StringDecoder.jpegQuality(""), true);
                        StoreHelper.INSTANCE.openStore(requireContext(), storeUrl);
                        logSubmit(StringDecoder.jpegQuality(""), getUrl());
                    }
                }
            } else {
                logSubmit(StringDecoder.jpegQuality(""), getUrl());
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Two extras go under decoded keys: a string resource and the url from
                // Keys.getFeedbackUrl.
                intent.putExtra(StringDecoder.jpegQuality(""), getString(R.string.vj));
                intent.putExtra(StringDecoder.jpegQuality(""), Keys.getFeedbackUrl());
                startActivity(intent);
            }
            // Reached after every stage-two branch, including the toast-only one.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Read by the adapter on each star click, so the gate spans all instances.
     */
    public static final boolean isCheckEnabled() {
        return CHECK_KEY_FORMAT;
    }

    // The url is only logged for high ratings, then in its converted form.
    public final void logSubmit(String action, String url) {
        // Below the threshold, the logged url becomes "" whatever was passed. At 5, a url equal to
        // the decoded marker string is kept as is, and any other url is passed through
        // jpegQuality.
        String logKey = this.getLogKey();
        String urlValue = url;
        if (Intrinsics.areEqual(logKey, PREF_RECORDS_KEY)) {
            urlValue = Intrinsics.areEqual(url, StringDecoder.jpegQuality("")) ? url : StringDecoder.jpegQuality(url);
        } else {
            urlValue = "";
        }

        BaseCallback.logShare(logKey, null, action, null, String.valueOf(this.getAdapter().getRating()), null, null, null, null, null, null, null, null, null, null, urlValue, null, 98282, null);
    }

    public static final class Callback2 {
        public Callback2() {
        }

        public Callback2(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * selectedIndex is -1 until a pick, so getRating gives 0 before any pick and 1 to 5 after.
     */
    public static final class RendererBean extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Function1<Integer, Unit> onSelected;
        public int selectedIndex;

        public RendererBean(Function1<? super Integer, Unit> onSelected) {
            this.onSelected = (Function1<Integer, Unit>) onSelected;
            selectedIndex = -1;
        }

        @Override
        public int getItemCount() {
            // The star count is fixed at five, which bounds getRating at 5.
            return 5;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xz, parent, false));
        }

        public final int getRating() {
            // E.g. selectedIndex 2, the third star, gives rating 3.
            return selectedIndex + 1;
        }

        public final Function1<Integer, Unit> getOnSelected() {
            return onSelected;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Each bind redraws the selection; with selectedIndex 2, positions 0 to 2 show
            // selected and 3 to 4 do not.
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).getIcon().setOnClickListener(v -> onItemClick(position,v));
                ((ItemHolder) holder).getIcon().setImageResource(R.drawable.py);
                ((ItemHolder) holder).getIcon().setSelected(position <= selectedIndex);
            }

        }

        private void onItemClick(int position, View v) {
            // Picks are ignored once the first submit click has ended stage one.
            if(!isCheckEnabled()){
                return;
            }
            selectedIndex = position;
            // The callback gets the 1-based count and runs before the redraw.
            getOnSelected().invoke(position + 1);
            // A pick can change the selected state of any number of stars, so every item is
            // rebound.
            notifyDataSetChanged();
        }

        public static final class ItemHolder extends RecyclerView.ViewHolder {
            public final ImageView icon;

            public ItemHolder(View itemView) {
                super(itemView);
                // The icon is looked up once per holder and reused on each bind.
                icon = itemView.findViewById(R.id.a20);
            }

            public final ImageView getIcon() {
                return icon;
            }
        }
    }
}
