package com.elsanix.partner.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseFragment binds no views of its own; subclasses' bindings call this first.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
  }

  @Override
  public void unbind() {
  }
}
