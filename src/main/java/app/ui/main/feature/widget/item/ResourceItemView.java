package app.ui.main.feature.widget.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import app.data.repo.resource.model.ResourceItem;

// A cell of a resource list: the resource's cover; it knows its place in the list.
public class ResourceItemView extends AppCompatImageView {
    public ResourceItem item;
    public int position;

    public ResourceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindItem(ResourceItem item) {
        this.item = item;
        setContentDescription(item.name);
        Glide.with(this).load(item.coverUrl).into(this);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
