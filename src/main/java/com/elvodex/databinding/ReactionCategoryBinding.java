/*
 * Abstract binding for a reaction category header that holds only its title text view, which a
 * concrete subclass passes in after mapping the layout's views.
 */
package com.elvodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ReactionCategoryBinding extends androidx.databinding.ViewDataBinding {

	@NonNull
	public final AppCompatTextView reactionCategoryTitle;

	public ReactionCategoryBinding(Object bindingComponent, View root, int localFieldCount,
									  AppCompatTextView reactionCategoryTitle) {
		super(bindingComponent, root, localFieldCount);
		this.reactionCategoryTitle = reactionCategoryTitle;
	}
}
