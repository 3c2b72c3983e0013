/*
 * Binds the five views of a SelectTopicAdapter row holder to its fields, looking each up by id in
 * the source view. unbind nulls all five again, so the holder does not keep the views after the
 * binding is cleared.
 */
package com.veltabex.flowercity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltabex.flowercity.R;

public class SelectTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTopicAdapter.ViewHolder target;

  @UiThread
  public SelectTopicAdapter$ViewHolder_ViewBinding(SelectTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent or its view has another type, naming the field
    // in the error rather than leaving it null.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopicAdapter.ViewHolder target = this.target;
    // target doubles as the bound-or-cleared marker: after the first unbind it is null, so a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvJoin = null;
    target.tvSelect = null;
  }
}
