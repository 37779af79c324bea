/*
 * Wraps an item view in the base holder type without any extra setup.
 */
package app.adapter.list.bind.holder.model;

import android.view.View;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class PlainHolder extends AbstractCacheBase.ViewHolder {
	
	
	    public PlainHolder(View itemView) { super(itemView); }
	    
	    
}
