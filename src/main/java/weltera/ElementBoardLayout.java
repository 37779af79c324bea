package weltera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.core.DownloadResult.common.StringDecoder;
import app.core.DownloadResult.common.model.core.Continuation;
import app.core.DownloadResult.common.model.core.ElementBoardProvider;
import app.core.DownloadResult.util.ScreenUtil;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u69dfu80fau5fe1.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u69dfu80fau5fe1.u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u6d77u7ac6u8b42u51e1u6646u6e29u6c4eu9a86u76ecu887au5127.u7566u600fu9ed0u57a8u9ef9u563au67f3u688fu79abu8fe4_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7babu5010u56ceu697du5843;

public final class ElementBoardLayout extends FrameLayout implements View.OnLongClickListener, View.OnClickListener {
    public ElementBoardProvider provider;
    public final ArrayList<RectF> rects;
    public final RectF topRect;
    public final RectF leftRect;
    public final RectF rightRect;
    public final RectF bounds;
    public final ArrayList<Continuation> elements;
    public int tempValidRectElementId;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    public ElementBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rects = new ArrayList<RectF>();
        topRect = new RectF();
        leftRect = new RectF();
        rightRect = new RectF();
        bounds = new RectF();
        elements = new ArrayList<Continuation>();
    }

    public final int getTempValidRectElementId() {
        return tempValidRectElementId;
    }

    public final void setTempValidRectElementId(int element) {
        tempValidRectElementId = element;
    }

    public final void setElementClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setElementLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return (longClickListener != null) ? longClickListener.onLongClick(view) : false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count > 0) {
            int i = 0;
            while (true) {
                int nextapp = i + 1;
                Continuation element = u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.匈鶏鋿趕郰懭囙橍顏件嶿猲(elements, i);
                if (element != null) {
                    View v = getChildAt(i);
                    if (v != null) {
                        v.layout(element.getBounds().left, element.getBounds().top, element.getBounds().right, element.getBounds().bottom);
                    }
                }
                if (nextapp < count) {
                    i = nextapp;
                } else {
                    return;
                }
            }
        }
    }

    private int getInTopLineCount() {
        Collection collection = elements;
        int i = 0;
        if ((collection instanceof Collection) && collection.isEmpty()) return i;
        for (Object o : collection) {
            if (topRect.contains(new RectF(((Continuation) o).getBounds()))) {
                if (++i < 0) u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2.鬝普嶻傝牌鴥住();
            }
        }
        return i;
    }

    private int getInLeftLineCount() {
        Collection collection = elements;
        int i = 0;
        if ((collection instanceof Collection) && collection.isEmpty()) return i;
        for (Object o : collection) {
            if (leftRect.contains(new RectF(((Continuation) o).getBounds()))) {
                if (++i < 0) u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2.鬝普嶻傝牌鴥住();
            }
        }
        return i;
    }

    private int getInRightLineCount() {
        Collection collection = elements;
        int i = 0;
        if ((collection instanceof Collection) && collection.isEmpty()) return i;
        for (Object o : collection) {
            if (rightRect.contains(new RectF(((Continuation) o).getBounds()))) {
                if (++i < 0) u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2.鬝普嶻傝牌鴥住();
            }
        }
        return i;
    }

    public final String regionOf(RectF rect) {
        String s2 = null;
        if (isInTopRect(rect)) {
            s2 = StringDecoder.jpegQuality("");
        } else if (isInLeftRect(rect)) {
            String s = StringDecoder.jpegQuality("");
            s2 = s;
        } else if (isInRightRect(rect)) {
            String s1 = StringDecoder.jpegQuality("");
            s2 = s1;
        }
        return s2;
    }

    public final boolean isTouchOnEmpty(MotionEvent event) {
        RectF rect = findRectAt(event.getX(), event.getY());
        if (rect == null) {
            return true;
        }
        return (findElementAt(rect) == null);
    }

    public final boolean isInTopRect(RectF maybe) {
        return (maybe != null) ? topRect.contains(maybe) : false;
    }

    public final boolean isInLeftRect(RectF maybe) {
        return (maybe != null) ? leftRect.contains(maybe) : false;
    }

    public final boolean isInRightRect(RectF maybe) {
        return (maybe != null) ? rightRect.contains(maybe) : false;
    }

    public final RectF findRectAt(float x, float y) {
        Iterator iterator = rects.iterator();
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            Object element = iterator.next();
            if (((RectF) element).contains(x, y)) {
                return new RectF((RectF) element);
            }
        } while (true);
    }

    public final Continuation findElementAt(RectF rect) {
        if (rect == null) {
            return null;
        }
        Iterator iterator = u7566u600fu9ed0u57a8u9ef9u563au67f3u688fu79abu8fe4_2.嵲篈嶞蛆阀勎扷鴙讛鯢(
                u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.逖俌鵣(elements), new TempIdFilter()).iterator();
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            Object element = iterator.next();
            Continuation it = (Continuation) element;
            if (rect.contains(it.getBounds().centerX(), it.getBounds().centerY() + bounds.bottom)) {
                return it;
            }
        } while (true);
    }

    // Keeps only the element whose id equals the temporary valid-rect element id.
    final class TempIdFilter
            extends u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        TempIdFilter() {
            super(1);
        }

        @Override
        public Object invoke(Object arg) {
            return matches((Continuation) arg);
        }

        public final boolean matches(Continuation element) {
            return element.getId() == ElementBoardLayout.this.getTempValidRectElementId();
        }
    }

    public final void bindProvider(ElementBoardProvider providerIn, RectF rectIn) {
        if (providerIn == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        provider = providerIn;
        rebuildElements();
        if (rectIn != null) {
            bounds.set(rectIn);
        }
        computeRects();
    }

    public final void rebuildElements() {
        ElementBoardProvider provider = this.provider;
        if (provider == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        Collection rawElements = provider.getElements();

        float rotation = 0.0f;
        View childAt = getChildAt(0);
        if (childAt != null) {
            rotation = childAt.getRotation();
        }
        removeAllViewsInLayout();
        elements.clear();
        if (!rawElements.isEmpty()) {
            elements.addAll(rawElements);
            int cellSize = provider.getCellSize();
            int size = elements.size();
            if (size > 0) {
                int i = 0;
                do {
                    int nextapp = i + 1;
                    Continuation element = (Continuation) elements.get(i);
                    ElementView view = new ElementView(getContext());
                    view.setElementInfo(element);
                    view.setIcon(element.getIcon());
                    if (element.getId() != 0x4E22) view.setRotation(rotation);
                    view.setOnClickListener(this);
                    view.setOnLongClickListener(this);
                    addView(view, cellSize, cellSize);
                    if (nextapp < size) {
                        i = nextapp;
                    } else break;
                } while (true);
            }
        }
    }

    // Three cells in the top row, five in the right column and two in the left column, all below bounds.
    public final void computeRects() {
        ElementBoardProvider provider = this.provider;
        if (provider == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        int boardWidth = provider.getStartOffset();
        int cellSize = provider.getCellSize();
        rects.clear();

        float horizontalSpacing = ScreenUtil.dpToPx((Context) getContext(), (float) 20);
        int i = 1;
        do {
            int count = i + 1;
            RectF rect = new RectF();
            rect.left = (float) (i * cellSize) + (float) i * horizontalSpacing;
            rect.top = bounds.bottom;
            rect.right = rect.left + (float) cellSize;
            rect.bottom = rect.top + (float) cellSize;
            rects.add(rect);
            if (count >= 4) {
                topRect.set(((RectF) u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.繳慑縁隿糾潆吀哟颙轕鷘(rects)).left,
                        ((RectF) u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.繳慑縁隿糾潆吀哟颙轕鷘(rects)).top,
                        ((RectF) rects.get(2)).right,
                        ((RectF) u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.繳慑縁隿糾潆吀哟颙轕鷘(rects)).bottom);
                int j1 = 0;
                do {
                    int k = j1 + 1;
                    RectF rectF1 = new RectF();
                    rectF1.left = (float) boardWidth - (float) cellSize;
                    rectF1.top = bounds.bottom + (float) (k * cellSize);
                    rectF1.right = (float) boardWidth;
                    rectF1.bottom = rectF1.top + (float) cellSize;
                    rects.add(rectF1);
                    if (k >= 5) {
                        rightRect.set(((RectF) rects.get(3)).left, ((RectF) rects.get(3)).top, ((RectF) rects.get(3)).right, ((RectF) rects.get(7)).bottom);
                        j1 = 0;
                        do {
                            int row = j1 + 1;
                            RectF rectF2 = new RectF();
                            rectF2.left = 0.0f;
                            rectF2.top = bounds.bottom + (float) (row * cellSize);
                            rectF2.right = (float) cellSize;
                            rectF2.bottom = rectF2.top + (float) cellSize;
                            rects.add(rectF2);
                            if (row >= 2) {
                                leftRect.set(0.0f, ((RectF) rects.get(8)).top, ((RectF) rects.get(8)).right, ((RectF) rects.get(9)).bottom);
                                return;
                            } else j1 = row;
                        } while (true);
                    } else j1 = k;
                } while (true);
            }
            i = count;
        } while (true);
    }

    public final Rect toOffsetRect(RectF rectf) {
        rectf.offset(0.0f, -bounds.bottom);
        Rect rect = new Rect();
        rectf.roundOut(rect);
        return rect;
    }

    public final void slideInElement(float distance, final u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> callback) {
        int elementIndex = 0;

        for (Object element : elements) {
            if (((Continuation) element).getId() == 0x4E22) break;
            elementIndex++;
        }
        int index = elementIndex;

        Continuation continuation = (Continuation) u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.匈鶏鋿趕郰懭囙橍顏件嶿猲(elements, index);
        if (continuation != null) {
            Continuation element = continuation;

            element.setSlideState(1);
            final ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.jpegQuality(""), 0.0f, distance);
            animator.setDuration(200);
            final int targetIndex = index;

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    View view = getChildAt(targetIndex);

                    ElementView childView = view instanceof ElementView ? (ElementView) view : null;
                    if (childView != null) {
                        childView.setIcon(element.getIcon());
                    }
                    callback.invoke();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });

            animator.start();
        }
    }

    public final void slideOutElement(float distance) {
        int elementIndex = 0;

        for (Object element : elements) {
            if (((Continuation) element).getId() == 0x4E22) break;
            elementIndex++;
        }
        int index = elementIndex;

        Continuation continuation = (Continuation) u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.匈鶏鋿趕郰懭囙橍顏件嶿猲(elements, index);
        if (continuation != null) {
            Continuation element = continuation;

            element.setSlideState(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.jpegQuality(""), distance, 0.0f);
            animator.setDuration(200);

            final int targetIndex = index;

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    View view = getChildAt(targetIndex);

                    ElementView childView = view instanceof ElementView ? (ElementView) view : null;
                    if (childView != null) {
                        childView.setIcon(element.getIcon());
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            animator.start();
        }
    }

    public final void refreshIcon(Continuation element) {
        int elementIndex = 0;
        for (Object obj : elements) {
            if (((Continuation) obj).getId() == element.getId()) break;
            elementIndex++;
        }
        int index = elementIndex < elements.size() ? elementIndex : -1;

        View view = getChildAt(index);

        ElementView childView = view instanceof ElementView ? (ElementView) view : null;
        if (childView != null) {
            childView.setIcon(element.getIcon());
        }
    }

    public final void moveChildren(float x, float y) {
        int count = getChildCount();
        if (count > 0) {
            int i = 0;
            do {
                int nextapp = i + 1;

                View view = getChildAt(i);
                if (view != null) {
                    if (view instanceof ElementView) {
                        ElementView.moveBy((ElementView) view, x, y, 0L, 4, (Object) null);
                    }
                }
                if (nextapp < count) {
                    i = nextapp;
                } else {
                    return;
                }
            } while (true);
        }
    }
}
