/*
 * Declares the view fields of the account screen's binding: a toolbar, a user container for
 * anonymous users and one for signed-in users, a login button, username and premium-status texts,
 * and an included loading-list binding. A binding subclass finds these views and passes them to
 * the constructor, which keeps them as final fields.
 */
package com.quasabex.tingles.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.layout.BaseLoadingListBinding;

/**
 * Constructor parameters are in alphabetical order by view name, not layout order, so a subclass
 * must pass its found views in that order.
 */
public abstract class AccountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout anonymousUserContainer;
    @NonNull
    public final BaseLoadingListBinding baseList;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView premiumStatus;
    @NonNull
    public final LinearLayout signedInUserContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView username;

    protected AccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout anonymousUserContainer, Barrier barrier, BaseLoadingListBinding baseList,
            TextView createAccountText, Button loginButton, TextView premiumStatus,
            ImageView profileImage, LinearLayout signedInUserContainer, Toolbar toolbar, TextView toolbarTitle,
            TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anonymousUserContainer = anonymousUserContainer;
        this.baseList = baseList;
        // Registers the included list binding as contained in this one, so rebinds that the list
        // requests go through this parent instead of being scheduled on their own.
        setContainedBinding(this.baseList);
        this.loginButton = loginButton;
        this.premiumStatus = premiumStatus;
        this.signedInUserContainer = signedInUserContainer;
        this.toolbar = toolbar;
        this.username = username;
    }
}
