/*
 * Wraps the views of the drawer screen so callers get typed references instead of looking ids up.
 * inflate creates the view tree and hands it to bind, which finds each required child by id and
 * binds the nested app bar through ActivityMainBinding.bind. If any id has no view, bind throws a
 * NullPointerException naming the first one it could not find. Instances never change after
 * construction.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.jalnefen.sizeright.R;

/**
 * Binding for R.layout.activity_drawer. appBarDrawer binds the included activity_main, and
 * drawerLayout is the root itself.
 */
public final class ActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ActivityMainBinding appBarDrawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView textViewVersionName;

  private ActivityDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull ActivityMainBinding appBarDrawer, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull TextView textViewVersionName) {
    this.rootView = rootView;
    this.appBarDrawer = appBarDrawer;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.textViewVersionName = textViewVersionName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing;
    // the lookups run in a fixed order and the first miss wins.
    int id;
    missingId: {
      // The include's id replaces the id of activity_main's root, so the included root is found
      // under it and bound by its own binding.
      id = R.id.appBarDrawer;
      View appBarDrawer = ViewBindings.findChildViewById(rootView, id);
      if (appBarDrawer == null) {
        break missingId;
      }
      ActivityMainBinding binding_appBarDrawer = ActivityMainBinding.bind(appBarDrawer);

      // The root itself serves as drawerLayout, so getRoot and drawerLayout are the same object; a
      // root that is not a DrawerLayout fails this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textViewVersionName;
      TextView textViewVersionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionName == null) {
        break missingId;
      }

      return new ActivityDrawerBinding((DrawerLayout) rootView, binding_appBarDrawer, drawerLayout,
          navView, textViewVersionName);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // navView is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
