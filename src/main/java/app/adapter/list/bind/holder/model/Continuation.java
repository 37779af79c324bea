package app.adapter.list.bind.holder.model;

import android.view.View;

import app.adapter.list.bind.base.AbstractCacheBase;

public final class Continuation extends AbstractCacheBase.ViewHolder {
	
	
	    public Continuation(View itemView) { super(itemView); }
	    
	    
}
