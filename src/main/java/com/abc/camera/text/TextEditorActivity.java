/*
 * Full-screen text editor that hands styled text back to the activity that started it. A caller
 * starts it through EditorParams with optional earlier Callback2 styling, a length limit, a
 * color-chooser switch and a hint. onCreate reads these, fills the editor, then builds the
 * horizontal color list and the vertical font list, whose picks come back through onColorSelected
 * and onFontSelected. The bottom area switches between the soft keyboard and the font list by
 * moving layout weights, using a keyboard height measured by a global layout listener. Saving
 * non-blank, changed text stores it through TextEditorPrefs and finishes with RESULT_OK; close,
 * back, blank or unchanged input finish with RESULT_CANCELED.
 */
package com.abc.camera.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.abc.camera.text.widget.BackgroundedEditText;

import java.util.ArrayList;

import app.core.common.ui.EventBusUtils;
import app.core.common.ui.Toaster;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.StringDecoder;
import app.core.common.tools.report.EventReporter;
import app.main.common.app.ApiException;
import app.main.common.app.FontAdapter;
import app.main.common.app.ResourceIds;
import app.main.common.app.SwatchSpacingDecoration;
import app.main.common.app.BannerAd;
import app.main.common.app.Function2;
import app.main.common.app.TextEditorPrefs;
import com.nornevio.llmbzly.R;
import app.data.common.editor.text.common.Callback2;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextEditorActivity extends AppCompatActivity implements View.OnClickListener, FontAdapter.FontSelectListener, ApiException, CompoundButton.OnCheckedChangeListener {

    /**
     * Stateless launcher: each method builds an explicit intent for TextEditorActivity and starts
     * it for a result, so the caller gets the outcome in onActivityResult under the given
     * requestCode.
     */
    public static final class EditorParams {
        public EditorParams() {
        }

        /**
         * Puts the message into the intent, and the styling only when it is non-null; the limit,
         * color-chooser and hint extras are left out, so onCreate falls back to 1000, true and a
         * null hint.
         */
        public final void launch(Activity activity, String message, int requestCode, Callback2 params) {
            Intent intent = new Intent(activity, TextEditorActivity.class);
            intent.putExtra(StringDecoder.jpegQuality(""), message);
            if (params != null) {
                intent.putExtra(StringDecoder.jpegQuality(""), params);
            }
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Same as launch but also sets the length limit, the color-chooser switch and the hint,
         * which onCreate reads back in place of its defaults.
         */
        public final void launchWithOptions(Activity activity, String message, int requestCode, Callback2 params, int maxLength, boolean showColorChooser, String hint) {
            Intent intent = new Intent(activity, TextEditorActivity.class);
            intent.putExtra(StringDecoder.jpegQuality(""), message);
            if (params != null) {
                intent.putExtra(StringDecoder.jpegQuality(""), params);
            }
            intent.putExtra(StringDecoder.jpegQuality(""), maxLength);
            intent.putExtra(StringDecoder.jpegQuality(""), showColorChooser);
            intent.putExtra(StringDecoder.jpegQuality(""), hint);
            activity.startActivityForResult(intent, requestCode);
        }

        // Bit 0x40 of the mask means the hint was not given and defaults to null.
        public static void launchWithOptionsDefault(EditorParams editorParams, Activity activity, String message, int requestCode, Callback2 params, int maxLength, boolean showColorChooser, String hint, int mask, Object unused) {
            // Only the hint bit of the mask is checked; maxLength and showColorChooser are always
            // passed on exactly as given.
            editorParams.launchWithOptions(activity, message, requestCode, params, maxLength, showColorChooser, (mask & 64) != 0 ? null : hint);
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public EditorParams(DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * Key of the result extra that submitText fills with the firstLoad flag.
     */
    public static final String EXTRA_RESULT_TEXT = StringDecoder.jpegQuality("");
    // Decoded value is not used.
    static {
        StringDecoder.jpegQuality("");
    }
    public static final String EXTRA_PARAMS = StringDecoder.jpegQuality("");
    public static final String EXTRA_MAX_LENGTH = StringDecoder.jpegQuality("");
    public static final String EXTRA_SHOW_COLOR = StringDecoder.jpegQuality("");
    public static final String EXTRA_HINT = StringDecoder.jpegQuality("");
    /**
     * Font list adapter, null until setupFontList runs; onRestoreInstanceState checks it before
     * using it.
     */
    public FontAdapter fontAdapter;
    /**
     * Color list adapter, null until setupColorList runs.
     */
    public ResourceIds colorAdapter;
    /**
     * Styling the editor was opened with; submitText compares against it to tell whether anything
     * changed.
     */
    public Callback2 currentParams;
    /**
     * Stays true only when the editor was opened without earlier styling; it is sent back in the
     * save result.
     */
    public boolean firstLoad = true;
    /**
     * Height of content_view measured while the keyboard is open; zero means it still has to be
     * measured.
     */
    public int keyboardHeight;
    /**
     * Index into the fontName array of the font now applied; buildParams saves it with the text.
     */
    public int fontIndex;
    public String reportSource;
    /**
     * Character limit enforced by textWatcher; replaced in onCreate by the intent value, which
     * also defaults to 1000.
     */
    public int maxLength = 1000;
    public boolean showColorChooser = true;
    public String hint;
    /**
     * Shared launcher instance that callers use to start this editor.
     */
    public static final EditorParams PAGE_URL_PATH = new EditorParams(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        // Null when the caller gave no earlier styling, which leaves firstLoad true.
        final Callback2 params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        this.reportSource = getIntent().getStringExtra(StringDecoder.jpegQuality(""));
        this.maxLength = getIntent().getIntExtra(EXTRA_MAX_LENGTH, 1000);
        this.showColorChooser = getIntent().getBooleanExtra(EXTRA_SHOW_COLOR, true);
        this.hint = getIntent().getStringExtra(EXTRA_HINT);
        // Runs after the extras are read because applyParams uses hint and showColorChooser, and
        // before the two lists are built because they read the editor color and fontIndex that it
        // sets.
        applyParams(params);
        registerKeyboardListener();
        bindListeners();
        setupColorList();
        setupFontList();
        showKeyboard();
    }

    /**
     * Routes the close, save, editor, keyboard and font buttons to onClick, and the background
     * checkbox to onCheckedChanged.
     */
    public final void bindListeners() {
        ((ImageView) findViewById(R.id.img_close)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.img_save)).setOnClickListener(this);
        ((BackgroundedEditText) findViewById(R.id.edit_text)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.view_keyboard)).setOnClickListener(this);
        ((TextView) findViewById(R.id.view_text)).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.color_type)).setOnCheckedChangeListener(this);
    }

    /**
     * With non-null params, records them as the launch styling, clears firstLoad and copies text,
     * color, background, font and checkbox state into the views. The length watcher, hint and
     * chooser visibility are set in every case.
     */
    public final void applyParams(Callback2 params) {
        if (params != null) {
            this.currentParams = params;
            this.firstLoad = false;
            ((BackgroundedEditText) findViewById(R.id.edit_text)).setText(params.getText2());
            ((BackgroundedEditText) findViewById(R.id.edit_text)).setColor(params.getColor());
            ((BackgroundedEditText) findViewById(R.id.edit_text)).setBackgroundVisible(params.isBackgroundVisible());
            this.fontIndex = params.getFontIndex();
            ((BackgroundedEditText) findViewById(R.id.edit_text)).setTypeface(getTypefaceAt(params.getFontIndex()));
            ((CheckBox) findViewById(R.id.color_type)).setChecked(params.isBackgroundVisible());
        }
        ((BackgroundedEditText) findViewById(R.id.edit_text)).addTextChangedListener(this.textWatcher);
        // A null hint shows as an empty hint.
        EditText editText = (BackgroundedEditText) findViewById(R.id.edit_text);
        String str = this.hint;
        if (str == null) {
            str = "";
        }
        editText.setHint(str);
        ((LinearLayout) findViewById(R.id.color_chooser)).setVisibility(this.showColorChooser ? 0 : 8);
    }

    /**
     * Takes a new snapshot of the editor's text, current color, background flag and fontIndex; the
     * result is compared with equals in submitText and saved by onSaveInstanceState.
     */
    public final Callback2 buildParams() {
        return new Callback2(String.valueOf(((BackgroundedEditText) findViewById(R.id.edit_text)).getText()), ((BackgroundedEditText) findViewById(R.id.edit_text)).getCurrentColor(), ((BackgroundedEditText) findViewById(R.id.edit_text)).isBackgroundVisible(), this.fontIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the editor state goes into the same bundle that
        // onRestoreInstanceState reads back.
        outState.putParcelable(EXTRA_PARAMS, buildParams());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Parcelable parcelable;
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            parcelable = null;
        } else {
            parcelable = savedInstanceState.getParcelable(EXTRA_PARAMS);
        }
        // applyParams overwrites currentParams and firstLoad, so the launch values are saved here
        // and put back just below.
        Callback2 launchParams = this.currentParams;
        boolean launchFirstLoad = this.firstLoad;
        applyParams((Callback2) parcelable);
        Callback2 params = this.currentParams;
        // the restored state is an edit: a save still compares against what the editor was opened with
        this.currentParams = launchParams;
        this.firstLoad = launchFirstLoad;
        // Only state that was actually restored moves the list selections; the adapters are
        // redrawn so the highlighted font and swatch match the editor.
        if (params != null) {
            FontAdapter fonts = this.fontAdapter;
            if (fonts != null) {
                fonts.setSelectedIndex(params.getFontIndex());
            }
            RecyclerView.Adapter fontListAdapter = this.fontAdapter;
            if (fontListAdapter != null) {
                fontListAdapter.notifyDataSetChanged();
            }
            ResourceIds colors = this.colorAdapter;
            if (colors != null) {
                colors.setSelectedColor(params.getColor());
            }
            RecyclerView.Adapter colorListAdapter = this.colorAdapter;
            if (colorListAdapter != null) {
                colorListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the background checkbox is handled; a null view or any other id does nothing.
        Integer id = buttonView == null ? null : Integer.valueOf(buttonView.getId());
        int i = R.id.color_type;
        if (id != null && id.intValue() == i) {
            ((BackgroundedEditText) findViewById(R.id.edit_text)).setBackgroundVisible(isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        // The click is dropped whenever ClickGuard.isClick() returns false.
        if (!ClickGuard.isClick()) {
            return;
        }
        // Dispatch by view id: close, save, the editor itself, the keyboard toggle and the font
        // toggle. Any other id falls through with no action.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        int i = R.id.img_close;
        if (id == null || id.intValue() != i) {
            int i2 = R.id.img_save;
            if (id == null || id.intValue() != i2) {
                int i3 = R.id.edit_text;
                if (id == null || id.intValue() != i3) {
                    int i4 = R.id.view_keyboard;
                    if (id == null || id.intValue() != i4) {
                        int i5 = R.id.view_text;
                        if (id != null && id.intValue() == i5) {
                            // The font toggle's selected state is set by showFontPanel and
                            // hideFontPanel, so a second tap closes the panel.
                            if (((TextView) findViewById(R.id.view_text)).isSelected()) {
                                hideFontPanel();
                                return;
                            } else {
                                showFontPanel();
                                return;
                            }
                        }
                        return;
                    } else if (((ImageView) findViewById(R.id.view_keyboard)).isSelected()) {
                        closeKeyboard();
                        return;
                    } else {
                        showKeyboard();
                        return;
                    }
                } else {
                    showKeyboard();
                    return;
                }
            } else {
                // submitText sets the result and calls finish itself; the click report is sent
                // after that, when a reporter is available.
                submitText();
                EventReporter toaster = BannerAd.template.getToaster();
                if (toaster == null) {
                    return;
                }
                toaster.reportClick(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), null, this.reportSource);
                return;
            }
        } else {
            // Closing always cancels, even when the text was edited.
            setResult(0);
            finish();
            EventReporter toaster2 = BannerAd.template.getToaster();
            if (toaster2 == null) {
                return;
            }
            toaster2.reportClick(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), null, this.reportSource);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is treated like close: RESULT_CANCELED with no stored text.
        setResult(0);
        super.onBackPressed();
    }

    /**
     * Focuses the editor and asks the input method manager to show the keyboard with
     * SHOW_IMPLICIT. A null service throws NullPointerException.
     */
    public final void showKeyboard() {
        ((BackgroundedEditText) findViewById(R.id.edit_text)).requestFocus();
        Object systemService = getSystemService(StringDecoder.jpegQuality(""));
        if (systemService != null) {
            ((InputMethodManager) systemService).showSoftInput((BackgroundedEditText) findViewById(R.id.edit_text), 1);
            // Reset so that checkKeyboardVisibility measures content_view again once the keyboard
            // is open.
            this.keyboardHeight = 0;
            // After 500 ms, resetPanelsAfterDelay runs on the UI thread to drop the font panel
            // layout while the keyboard appears.
            Task.delay(500L).continueWith(task -> resetPanelsAfterDelay(this, task), Task.UI_THREAD_EXECUTOR);
            return;
        }
        throw new NullPointerException(StringDecoder.jpegQuality(""));
    }

    /**
     * Gives content_view all the weight, hides the font list and sets SOFT_INPUT_ADJUST_RESIZE,
     * matching hideFontPanel except that the font toggle's selected state is left alone. Returns
     * Unit so it can serve as the continueWith body; missing layout params throw
     * NullPointerException.
     */
    public static final Unit resetPanelsAfterDelay(TextEditorActivity activity, Task task) {
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) activity.findViewById(R.id.content_view)).getLayoutParams();
        if (layoutParams != null) {
            ((LinearLayout.LayoutParams) layoutParams).weight = 1.0f;
            ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) activity.findViewById(R.id.bottom_layout)).getLayoutParams();
            if (layoutParams2 != null) {
                ((LinearLayout.LayoutParams) layoutParams2).weight = 0.0f;
                ((RecyclerView) activity.findViewById(R.id.recycler_font)).setVisibility(8);
                activity.getWindow().setSoftInputMode(16);
                return Unit.INSTANCE;
            }
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        throw new NullPointerException(StringDecoder.jpegQuality(""));
    }

    public final void closeKeyboard() {
        hideKeyboard();
    }

    /**
     * Hides the keyboard using the editor's window token. A null input method service throws
     * NullPointerException.
     */
    public final void hideKeyboard() {
        Object systemService = getSystemService(StringDecoder.jpegQuality(""));
        if (systemService != null) {
            ((InputMethodManager) systemService).hideSoftInputFromWindow(((BackgroundedEditText) findViewById(R.id.edit_text)).getWindowToken(), 0);
            return;
        }
        throw new NullPointerException(StringDecoder.jpegQuality(""));
    }

    /**
     * Pins content_view to the measured keyboardHeight and gives bottom_layout the weight, so the
     * font list takes the space the keyboard used. SOFT_INPUT_ADJUST_NOTHING stops the window from
     * resizing while the keyboard closes.
     */
    public final void showFontPanel() {
        ((TextView) findViewById(R.id.view_text)).setSelected(true);
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) findViewById(R.id.content_view)).getLayoutParams();
        if (layoutParams != null) {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) layoutParams;
            contentParams.weight = 0.0f;
            // If keyboardHeight is still zero because no keyboard was measured, the editor area is
            // given zero height.
            contentParams.height = this.keyboardHeight;
            ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) findViewById(R.id.bottom_layout)).getLayoutParams();
            if (layoutParams2 != null) {
                ((LinearLayout.LayoutParams) layoutParams2).weight = 1.0f;
                hideKeyboard();
                getWindow().setSoftInputMode(48);
                ((RecyclerView) findViewById(R.id.recycler_font)).setVisibility(0);
                return;
            }
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        throw new NullPointerException(StringDecoder.jpegQuality(""));
    }

    /**
     * Undoes showFontPanel: content_view takes the weight again, the font list is hidden, and
     * SOFT_INPUT_ADJUST_RESIZE lets the keyboard resize the window once more.
     */
    public final void hideFontPanel() {
        ((TextView) findViewById(R.id.view_text)).setSelected(false);
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) findViewById(R.id.content_view)).getLayoutParams();
        if (layoutParams != null) {
            ((LinearLayout.LayoutParams) layoutParams).weight = 1.0f;
            ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) findViewById(R.id.bottom_layout)).getLayoutParams();
            if (layoutParams2 != null) {
                ((LinearLayout.LayoutParams) layoutParams2).weight = 0.0f;
                ((RecyclerView) findViewById(R.id.recycler_font)).setVisibility(8);
                getWindow().setSoftInputMode(16);
                return;
            }
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        throw new NullPointerException(StringDecoder.jpegQuality(""));
    }

    /**
     * The listener runs on every layout pass of ll_container, so the keyboard toggle follows the
     * keyboard as it opens and closes.
     */
    public final void registerKeyboardListener() {
        ((LinearLayout) findViewById(R.id.ll_container)).getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility(this));
    }

    // The keyboard counts as open when the root view is more than 200dp taller than the container.
    public static final void checkKeyboardVisibility(TextEditorActivity activity) {
        if (((LinearLayout) activity.findViewById(R.id.ll_container)) == null) {
            return;
        }
        // Example: a 2400 px root over a 1500 px container gives 900 px, which on a 3x screen is
        // more than 600 px, so the keyboard counts as open.
        if (((LinearLayout) activity.findViewById(R.id.ll_container)).getRootView().getHeight() - ((LinearLayout) activity.findViewById(R.id.ll_container)).getHeight() > app.ads.image.common.util.ScreenUtils.dp2px(activity, 200.0f)) {
            // Only the first measurement after a reset is kept, so later layout passes cannot
            // change the height used by showFontPanel.
            if (activity.keyboardHeight == 0) {
                activity.keyboardHeight = ((FrameLayout) activity.findViewById(R.id.content_view)).getHeight();
            }
            ((ImageView) activity.findViewById(R.id.view_keyboard)).setSelected(true);
            ((TextView) activity.findViewById(R.id.view_text)).setSelected(false);
            return;
        }
        ((ImageView) activity.findViewById(R.id.view_keyboard)).setSelected(false);
    }

    /**
     * Builds a horizontal swatch list from the font_txt_color array. The editor's current color is
     * preselected, so it must run after applyParams.
     */
    public final void setupColorList() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(0);
        ((RecyclerView) findViewById(R.id.recycler_color)).setLayoutManager(llm);
        ((RecyclerView) findViewById(R.id.recycler_color)).addItemDecoration(new SwatchSpacingDecoration(this));
        this.colorAdapter = new ResourceIds();
        int[] colors = getResources().getIntArray(R.array.font_txt_color);
        ResourceIds adapterForData = this.colorAdapter;
        if (adapterForData != null) {
            adapterForData.setData((ArrayList) ArraysKt.toMutableList(colors));
        }
        ResourceIds adapterForListener = this.colorAdapter;
        if (adapterForListener != null) {
            adapterForListener.setListener(this);
        }
        ResourceIds adapterForSelection = this.colorAdapter;
        if (adapterForSelection != null) {
            adapterForSelection.setSelectedColor(((BackgroundedEditText) findViewById(R.id.edit_text)).getCurrentColor());
        }
        ((RecyclerView) findViewById(R.id.recycler_color)).setAdapter(this.colorAdapter);
    }

    /**
     * Builds a vertical list of the fontName entries, with fontIndex preselected; the list stays
     * hidden until showFontPanel.
     */
    public final void setupFontList() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(1);
        ((RecyclerView) findViewById(R.id.recycler_font)).setLayoutManager(llm);
        this.fontAdapter = new FontAdapter();
        String[] fontNames = getResources().getStringArray(R.array.fontName);
        FontAdapter adapterForData = this.fontAdapter;
        if (adapterForData != null) {
            adapterForData.setData((ArrayList) ArraysKt.toMutableList(fontNames));
        }
        FontAdapter adapterForListener = this.fontAdapter;
        if (adapterForListener != null) {
            adapterForListener.setListener(this);
        }
        FontAdapter adapterForSelection = this.fontAdapter;
        if (adapterForSelection != null) {
            adapterForSelection.setSelectedIndex(this.fontIndex);
        }
        ((RecyclerView) findViewById(R.id.recycler_font)).setAdapter(this.fontAdapter);
    }

    @Override
    public void onFontSelected(Typeface typeface, int index) {
        this.fontIndex = index;
        ((BackgroundedEditText) findViewById(R.id.edit_text)).setTypeface(typeface);
    }

    @Override
    public void onColorSelected(int color) {
        ((BackgroundedEditText) findViewById(R.id.edit_text)).setColor(color);
    }

    /**
     * Resolves a stored font index to a typeface through FontAdapter.requestBuilder.
     */
    public final Typeface getTypefaceAt(int index) {
        String[] fontNames = getResources().getStringArray(R.array.fontName);
        // Out-of-range indexes fall back to the first font.
        int safeIndex = index >= fontNames.length || index < 0 ? 0 : index;
        // Example: index 5 with three font names falls back to index 0, and so does -1.
        return FontAdapter.requestBuilder.load(this, fontNames[safeIndex]);
    }

    /**
     * Registered in applyParams; it enforces maxLength on every edit.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            Editable editable = s;
            // Example: with maxLength 1000, pasting to reach 1005 characters shows the limit toast
            // and deletes characters 1000 to 1004. Reaching exactly 1000 shows the toast with
            // nothing deleted.
            if (editable.length() >= TextEditorActivity.this.maxLength) {
                Toaster.showToast(TextEditorActivity.this, TextEditorActivity.this.getString(R.string.square_report_edit_count, Integer.valueOf(TextEditorActivity.this.maxLength)), 0);
                editable.delete(TextEditorActivity.this.maxLength, s.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Cancels when the text is empty or whitespace only, or when it equals the launch styling.
     * Otherwise it stores the styling, records the text value, and returns RESULT_OK with the
     * firstLoad flag.
     */
    public final void submitText() {
        CharSequence text = ((BackgroundedEditText) findViewById(R.id.edit_text)).getText();
        Editable trimSource = ((BackgroundedEditText) findViewById(R.id.edit_text)).getText();
        CharSequence trimmed = trimSource == null ? null : StringsKt.trim(trimSource);
        if (TextUtils.isEmpty(trimmed) || TextUtils.isEmpty(String.valueOf(text))) {
            setResult(0);
            finish();
            return;
        }
        Callback2 params = this.currentParams;
        // The unchanged check only applies when the editor was opened with styling; a new text is
        // always saved if it is not blank.
        if (params != null && params.equals(buildParams())) {
            setResult(0);
            finish();
            return;
        }
        TextEditorPrefs.INSTANCE.store(buildParams());
        TextEditorPrefs.INSTANCE.record(((BackgroundedEditText) findViewById(R.id.edit_text)).getTextValue());
        Intent resultIntent = new Intent();
        // Example: when opened without params, firstLoad is true here; after applyParams with
        // params it is false.
        resultIntent.putExtra(EXTRA_RESULT_TEXT, this.firstLoad);
        setResult(-1, resultIntent);
        finish();
    }

    /**
     * Gives the reporter this editor's source each time the activity becomes visible, using an
     * empty string when none was passed in.
     */
    @Override
    public void onStart() {
        String str;
        super.onStart();
        EventReporter toaster = BannerAd.template.getToaster();
        if (toaster == null) {
            return;
        }
        String key = StringDecoder.jpegQuality("");
        String source = this.reportSource;
        if (source == null) {
            str = "";
        } else {
            str = source;
        }
        toaster.setReportSource(key, str);
    }

    @Override
    public void onDestroy() {
        // The event bus is unregistered before super.onDestroy, and Function2.INSTANCE is cleared
        // after it.
        EventBusUtils.unregister(this);
        super.onDestroy();
        Function2.INSTANCE.clear();
    }
}
