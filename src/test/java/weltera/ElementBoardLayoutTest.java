package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.core.DownloadResult.common.model.core.BoardElement;
import app.core.DownloadResult.common.model.core.ElementBoardProvider;

@RunWith(RobolectricTestRunner.class)
public class ElementBoardLayoutTest {
    @Test
    public void theBoardLaysOutItsCellsAndFindsTheElementInACell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ElementBoardLayout board = new ElementBoardLayout(activity, null);
        BoardElement flash = new BoardElement(20005, com.nornevio.llmbzly.R.drawable.a4k, new Rect(70, 0, 120, 50));
        BoardElement more = new BoardElement(20002, com.nornevio.llmbzly.R.drawable.a4k, new Rect(350, 50, 400, 100));
        board.bindProvider(new ElementBoardProvider(Arrays.asList(flash, more), 50, 400), new RectF(0, 0, 400, 100));

        assertEquals(2, board.getChildCount());
        assertSame(more, ((ElementView) board.getChildAt(1)).elementInfo);
        assertEquals(10, board.rects.size());
        assertEquals(new RectF(70, 100, 260, 150), board.topRect);
        assertEquals(new RectF(350, 150, 400, 400), board.rightRect);
        assertEquals(new RectF(0, 150, 50, 250), board.leftRect);

        RectF cell = board.findRectAt(75, 110);
        assertEquals(new RectF(70, 100, 120, 150), cell);
        assertTrue(board.isInTopRect(cell));
        assertNull(board.regionOf(new RectF(200, 0, 210, 10)));
        board.setTempValidRectElementId(20005);
        assertSame(flash, board.findElementAt(cell));
        board.setTempValidRectElementId(20002);
        assertNull(board.findElementAt(cell));
        assertNull(board.findRectAt(5, 5));

        board.moveChildren(5, 7);
        assertEquals(5f, board.getChildAt(0).getTranslationX(), 0f);
        assertFalse(board.getChildAt(1).getTranslationY() == 0f);
    }
}
