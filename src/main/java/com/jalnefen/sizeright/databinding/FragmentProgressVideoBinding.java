/*
 * Binds the fragment_progress_video layout, exposing its ConstraintLayout root, an
 * AutoFitTextureView from the app's ui package and a VideoView. Inflation and binding follow the
 * same path as the other holders. inflate hands the new root to bind, which requires both children
 * and throws a NullPointerException naming the first missing id.
 */
package com.jalnefen.sizeright.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.ui.AutoFitTextureView;

public final class FragmentProgressVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final VideoView videoView2;

  private FragmentProgressVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoFitTextureView texture, @NonNull VideoView videoView2) {
    this.rootView = rootView;
    this.texture = texture;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives addView directly.
    View root = inflater.inflate(R.layout.fragment_progress_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // texture is checked before videoView2, so if both are absent the exception names texture
      // only.
      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.videoView2;
      VideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      // Both children were found; the root cast fails with ClassCastException for a view that is
      // not a ConstraintLayout.
      return new FragmentProgressVideoBinding((ConstraintLayout) rootView, texture, videoView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
