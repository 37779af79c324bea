package com.abc.camera.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.camera.text.widget.BackgroundedEditText;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.data.common.editor.text.common.Callback2;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {
    private TextEditorActivity open(Callback2 params) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextEditorActivity.PAGE_URL_PATH.launch(host, "sticker", 7, params);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<TextEditorActivity> controller = Robolectric.buildActivity(TextEditorActivity.class, intent);
        try {
            controller.create();
            fail();
        } catch (NullPointerException e) {
            // its start asks the input-method service by a hidden name, which reads as empty here
        }
        return controller.get();
    }

    @Test
    public void theEditorOpensWithTheGivenTextColoursAndFonts() {
        TextEditorActivity editor = open(new Callback2("Hello", Color.BLACK, true, 1));
        BackgroundedEditText text = editor.findViewById(R.id.edit_text);
        assertEquals("Hello", text.getTextValue());
        assertEquals(Color.BLACK, text.getCurrentColor());
        assertTrue(text.isBackgroundVisible());
        assertEquals(7, ((RecyclerView) editor.findViewById(R.id.recycler_color)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) editor.findViewById(R.id.recycler_font)).getAdapter().getItemCount());
        assertEquals(1, editor.fontIndex);
    }

    @Test
    public void savingGivesBackOnlyAChangedText() {
        TextEditorActivity editor = open(new Callback2("Hello", Color.BLACK, false, 0));
        editor.submitText();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(editor).getResultCode());

        editor = open(new Callback2("Hello", Color.BLACK, false, 0));
        editor.onColorSelected(Color.RED);
        editor.submitText();
        ShadowActivity shown = Shadows.shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        assertFalse(shown.getResultIntent().getBooleanExtra(TextEditorActivity.EXTRA_RESULT_TEXT, true));
        assertEquals(Color.RED, CommonSharedPrefs.getInt("text_editor", editor, "color", 0));

        editor = open(new Callback2("Hello", Color.BLACK, false, 0));
        ((BackgroundedEditText) editor.findViewById(R.id.edit_text)).setText("   ");
        editor.submitText();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editsKeptAcrossARotationAreStillSaved() {
        TextEditorActivity editor = open(new Callback2("Hello", Color.BLACK, false, 0));
        editor.onColorSelected(Color.RED);
        Bundle state = new Bundle();
        editor.onSaveInstanceState(state);
        editor = open(new Callback2("Hello", Color.BLACK, false, 0));
        editor.onRestoreInstanceState(state);
        editor.submitText();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());

        // a new text stays a new text
        editor = open(null);
        ((BackgroundedEditText) editor.findViewById(R.id.edit_text)).setText("Hi");
        editor.onSaveInstanceState(state);
        editor = open(null);
        editor.onRestoreInstanceState(state);
        editor.submitText();
        assertTrue(Shadows.shadowOf(editor).getResultIntent().getBooleanExtra(TextEditorActivity.EXTRA_RESULT_TEXT, false));
    }

    @Test
    public void theTextIsCutAtItsLongestLength() {
        TextEditorActivity editor = open(null);
        BackgroundedEditText text = editor.findViewById(R.id.edit_text);
        text.setText("x".repeat(1005));
        assertEquals(1000, text.getText().length());
    }
}
