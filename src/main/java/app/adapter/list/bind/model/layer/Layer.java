package app.adapter.list.bind.model.layer;

import android.content.Context;
import android.widget.TextView;

import app.common.list.bind.list.LayerItem;

import kotlin.jvm.functions.Function1;

// The feed's top layer: an entry's title, tagged with the page and container it is shown in; a tap
// asks for the feed's current position handler and hands it the entry's position.
public final class Layer extends TextView {
    public String fromSource;
    public String container;
    public Function1<Object, ?> positionClickListener;
    public int position;

    public Layer(Context context) {
        super(context);
        setPadding(16, 16, 16, 16);
        setOnClickListener(v -> {
            Object handler = positionClickListener == null ? null : positionClickListener.invoke(this);
            if (handler instanceof Function1) {
                ((Function1<Object, ?>) handler).invoke(position);
            }
        });
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public void setPositionClickListener(Function1<Object, ?> listener) {
        positionClickListener = listener;
    }

    public void bind(LayerItem item, int position) {
        this.position = position;
        setText(item.title);
    }
}
