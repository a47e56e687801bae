/*
 * Abstract binding for an account layout: the constructor passes the root and local field count to
 * ViewDataBinding, then keeps final references to a drawer handle view, a preview-profile text
 * view and a start-swiping button. A concrete subclass supplies setViewModel, and getViewModel
 * only reads the protected mViewModel field.
 */
package com.elvodex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.account.viewmodel.AccountViewModel;

public abstract class AccountFragmentBinding extends ViewDataBinding {

	@NonNull
	public final View drawerHandle;
	@NonNull
	public final TextView previewProfileButton;
	@NonNull
	public final Button startSwipingButton;
    protected AccountViewModel mViewModel;

	public AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
			, View drawerHandle
			, TextView previewProfileButton
			, Button startSwipingButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.drawerHandle = drawerHandle;
		this.previewProfileButton = previewProfileButton;
		this.startSwipingButton = startSwipingButton;
	}

	public abstract void setViewModel(AccountViewModel viewModel);

	public AccountViewModel getViewModel() {
		// Returns null until something assigns mViewModel.
		return mViewModel;
	}

}
