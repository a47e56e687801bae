/*
 * Abstract data-binding holder that keeps one FrameLayout from the bound layout, handed in by a
 * concrete subclass through the constructor.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class ContentPanelBinding extends androidx.databinding.ViewDataBinding {
	
	@NonNull
	public final FrameLayout contentPanel;
	
	public ContentPanelBinding(Object bindingComponent, View root, int localFieldCount
								  ,FrameLayout contentPanel
	) {
		super(bindingComponent, root, localFieldCount);
		this.contentPanel = contentPanel;
	}
}
