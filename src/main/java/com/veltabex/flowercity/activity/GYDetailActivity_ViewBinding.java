/*
 * Connects the activity's layout to its view fields when an instance is constructed, and
 * disconnects them again in unbind(). The constructor looks up each id in a root view and checks
 * its type before storing it on the activity. For the clickable views it also keeps its own
 * reference and installs a debounced listener that forwards to the activity. unbind() nulls the
 * activity's fields and then uses those kept references to detach the listeners. Construction must
 * follow the activity setting its layout, and a second unbind() throws.
 */
package com.veltabex.flowercity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.baselib.view.CircleImageView;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.widget.GoodsTitleView;

/**
 * Binds the views of GYDetailActivity's layout to the activity's fields and routes the clicks of
 * 25 of them to the activity's single onClick(View). One instance belongs to one activity.
 * unbind() reverses the binding and may run only once.
 */
public class GYDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this instance fills. It also marks whether the instance is still
   * bound: unbind() sets it to null, and a null here makes any later unbind() throw instead of
   * clearing a second time.
   */
  private GYDetailActivity target;

  /**
   * Each field of this kind holds a clickable view under this binding's own name, separate from
   * the activity's field for the same view. unbind() nulls the activity's fields first, so it
   * needs these references afterwards to detach the listeners.
   */
  private View tvReportClick;

  private View llShopDetailClick;

  private View ivTitleLeftWClick;

  private View ivTitleRightWClick;

  private View ivTitleLeftTClick;

  private View ivTitleRightTClick;

  private View tvCollectClick;

  private View tvPhoneClick;

  private View tvChatClick;

  private View llBuyClick;

  private View llMnClick;

  private View llXgClick;

  private View ivImgMnHintClick;

  private View ivDescImgClick;

  private View tvTurnDownClick;

  private View tvEdtDeleteClick;

  private View tvEdtEdtClick;

  private View tvEdtXiajiaClick;

  private View tvEdtRefreshClick;

  private View tvPassClick;

  private View tvCompareClick;

  private View tvAgency1Click;

  private View tvReport2Click;

  private View tvAgency2Click;

  private View llMnPublishClick;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. It
   * must run after the activity has set its content layout. Before that, the required lookups
   * cannot find these ids, and the first one throws.
   */
  @UiThread
  public GYDetailActivity_ViewBinding(GYDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, one view at a time. Each lookup either succeeds or
   * throws. A missing or mistyped view therefore stops construction partway: earlier fields stay
   * set on the activity and earlier listeners stay installed, and the caller gets no Unbinder back
   * to undo them.
   */
  @UiThread
  public GYDetailActivity_ViewBinding(final GYDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. It carries the found view through the cast, the kept
    // reference and the listener install, and the next clickable lookup then overwrites it.
    View view;
    // A lookup that also checks the type. If the layout has no R.id.img_view, or the view there is
    // not a GoodsTitleView, it throws an IllegalStateException. The message includes the quoted
    // description, here "field 'imgView'", so the failing field can be read from it.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", GoodsTitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are looked up untyped first. That lets the same View object be stored typed
    // on the activity, kept untyped here and given the listener. The description names both the
    // field and onClick, which is what the error would show if the id were absent.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    // castView checks the found view against TextView and throws with the field name if the layout
    // uses another type under this id.
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportClick = view;
    // The debouncing base class runs doClick only while its shared enabled flag is set. It then
    // clears the flag and posts its reset, so a second tap on any of these views before that post
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All 25 clickable views share this one handler. The activity must tell them apart by the
        // clicked view's id. Adding a clickable view here without a matching branch in onClick
        // leaves its taps with no effect.
        target.onClick(clicked);
      }
    });
    // Plain display fields follow. Each is found, type-checked and stored, with no listener and no
    // kept reference, so unbind() only has to null it.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.ivShopHint = Utils.findRequiredViewAsType(source, R.id.iv_shop_hint, "field 'ivShopHint'", ImageView.class);
    target.tvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tvHintTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivMeng = Utils.findRequiredViewAsType(source, R.id.iv_meng, "field 'ivMeng'", ImageView.class);
    target.ivCheng = Utils.findRequiredViewAsType(source, R.id.iv_cheng, "field 'ivCheng'", ImageView.class);
    target.tvCxjy = Utils.findRequiredViewAsType(source, R.id.tv_cxjy, "field 'tvCxjy'", TextView.class);
    // The shop detail row. Its taps reach the same onClick as the report text, told apart only by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_shop_detail, "field 'llShopDetail' and method 'onClick'");
    target.llShopDetail = Utils.castView(view, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
    llShopDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Found and checked as a RecyclerView only. Nothing here sets its adapter or layout manager.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Two title bars are bound, one with W-suffixed views and one with T-suffixed views. All four
    // icons are clickable and go to the same onClick, each under its own id.
    view = Utils.findRequiredView(source, R.id.iv_title_left_w, "field 'ivTitleLeftW' and method 'onClick'");
    target.ivTitleLeftW = Utils.castView(view, R.id.iv_title_left_w, "field 'ivTitleLeftW'", ImageView.class);
    ivTitleLeftWClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_w, "field 'ivTitleRightW' and method 'onClick'");
    target.ivTitleRightW = Utils.castView(view, R.id.iv_title_right_w, "field 'ivTitleRightW'", ImageView.class);
    ivTitleRightWClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTitleW = Utils.findRequiredViewAsType(source, R.id.ll_title_w, "field 'llTitleW'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_t, "field 'ivTitleLeftT' and method 'onClick'");
    target.ivTitleLeftT = Utils.castView(view, R.id.iv_title_left_t, "field 'ivTitleLeftT'", ImageView.class);
    ivTitleLeftTClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_t, "field 'ivTitleRightT' and method 'onClick'");
    target.ivTitleRightT = Utils.castView(view, R.id.iv_title_right_t, "field 'ivTitleRightT'", ImageView.class);
    ivTitleRightTClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rlTitle is only stored and takes no listener.
    target.llTitleT = Utils.findRequiredViewAsType(source, R.id.ll_title_t, "field 'llTitleT'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvBuy is display-only, while llBuy, bound next, is the view that takes taps.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onClick'");
    // No castView here. The activity's field accepts a plain View, so any view type under
    // R.id.ll_buy binds without a type check. The same holds for tvCompare, tvAgency1, tvReport2
    // and tvAgency2.
    target.llBuy = view;
    llBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvGgyqHint = Utils.findRequiredViewAsType(source, R.id.tv_ggyq_hint, "field 'tvGgyqHint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.ivHeadMn = Utils.findRequiredViewAsType(source, R.id.iv_head_mn, "field 'ivHeadMn'", CircleImageView.class);
    target.tvNameMn = Utils.findRequiredViewAsType(source, R.id.tv_name_mn, "field 'tvNameMn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mn, "field 'llMn' and method 'onClick'");
    target.llMn = Utils.castView(view, R.id.ll_mn, "field 'llMn'", LinearLayout.class);
    llMnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivHeadXg = Utils.findRequiredViewAsType(source, R.id.iv_head_xg, "field 'ivHeadXg'", CircleImageView.class);
    target.tvNameXg = Utils.findRequiredViewAsType(source, R.id.tv_name_xg, "field 'tvNameXg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xg, "field 'llXg' and method 'onClick'");
    target.llXg = Utils.castView(view, R.id.ll_xg, "field 'llXg'", LinearLayout.class);
    llXgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llDaifa, llOption and llEdt are stored for the activity's use only and take no listeners.
    // The tvEdt views further down are bound separately, each with its own listener.
    target.llDaifa = Utils.findRequiredViewAsType(source, R.id.ll_daifa, "field 'llDaifa'", LinearLayout.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
    target.ivHeadMnPublish = Utils.findRequiredViewAsType(source, R.id.iv_head_mn_publish, "field 'ivHeadMnPublish'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_mn_hint, "field 'ivImgMnHint' and method 'onClick'");
    target.ivImgMnHint = Utils.castView(view, R.id.iv_img_mn_hint, "field 'ivImgMnHint'", ImageView.class);
    ivImgMnHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llMnPublish is wired here, between ivImgMnHint and ivDescImg. Its kept reference is declared
    // and detached last.
    view = Utils.findRequiredView(source, R.id.ll_mn_publish, "field 'llMnPublish' and method 'onClick'");
    target.llMnPublish = Utils.castView(view, R.id.ll_mn_publish, "field 'llMnPublish'", LinearLayout.class);
    llMnPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_desc_img, "field 'ivDescImg' and method 'onClick'");
    target.ivDescImg = Utils.castView(view, R.id.iv_desc_img, "field 'ivDescImg'", ImageView.class);
    ivDescImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Four more display-only texts, nulled again in unbind().
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    target.tvInfoId = Utils.findRequiredViewAsType(source, R.id.tv_info_id, "field 'tvInfoId'", TextView.class);
    target.tvUploadDate = Utils.findRequiredViewAsType(source, R.id.tv_upload_date, "field 'tvUploadDate'", TextView.class);
    target.tvShopNames = Utils.findRequiredViewAsType(source, R.id.tv_shop_names, "field 'tvShopNames'", TextView.class);
    // From here to the end of the constructor every view found is clickable. Each repeats the
    // find, store, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_turn_down, "field 'tvTurnDown' and method 'onClick'");
    target.tvTurnDown = Utils.castView(view, R.id.tv_turn_down, "field 'tvTurnDown'", TextView.class);
    tvTurnDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_delete, "field 'tvEdtDelete' and method 'onClick'");
    target.tvEdtDelete = Utils.castView(view, R.id.tv_edt_delete, "field 'tvEdtDelete'", TextView.class);
    tvEdtDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_edt, "field 'tvEdtEdt' and method 'onClick'");
    target.tvEdtEdt = Utils.castView(view, R.id.tv_edt_edt, "field 'tvEdtEdt'", TextView.class);
    tvEdtEdtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_xiajia, "field 'tvEdtXiajia' and method 'onClick'");
    target.tvEdtXiajia = Utils.castView(view, R.id.tv_edt_xiajia, "field 'tvEdtXiajia'", TextView.class);
    tvEdtXiajiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_refresh, "field 'tvEdtRefresh' and method 'onClick'");
    target.tvEdtRefresh = Utils.castView(view, R.id.tv_edt_refresh, "field 'tvEdtRefresh'", TextView.class);
    tvEdtRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Stored without castView, like llBuy, so the activity sees it only as a View.
    view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onClick'");
    target.tvCompare = view;
    tvCompareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agency_1, "field 'tvAgency1' and method 'onClick'");
    target.tvAgency1 = view;
    tvAgency1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_2, "field 'tvReport2' and method 'onClick'");
    target.tvReport2 = view;
    tvReport2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last binding. Once the constructor returns, all 25 kept references are non-null. unbind()
    // relies on this when it calls setOnClickListener on each one without a null check.
    view = Utils.findRequiredView(source, R.id.tv_agency_2, "field 'tvAgency2' and method 'onClick'");
    target.tvAgency2 = view;
    tvAgency2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the field can be nulled at once while the rest of the
    // body still writes through the activity reference.
    GYDetailActivity target = this.target;
    // On a second call, target was already nulled by the first, so this throws instead of touching
    // references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set on the activity is nulled here, so the activity stops
    // holding its views. Code in the activity that reads these fields after unbinding gets null.
    target.imgView = null;
    target.tvName = null;
    target.tvReport = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvLookNum = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.llSpec = null;
    target.ivHint = null;
    target.ivShopHint = null;
    target.tvHintTitle = null;
    target.tvHint = null;
    target.ivShopHead = null;
    target.tvShopName = null;
    target.ivMeng = null;
    target.ivCheng = null;
    target.tvCxjy = null;
    target.llShopDetail = null;
    target.recyclerView = null;
    target.ivTitleLeftW = null;
    target.tvTitle = null;
    target.ivTitleRightW = null;
    target.llTitleW = null;
    target.ivTitleLeftT = null;
    target.ivTitleRightT = null;
    target.llTitleT = null;
    target.rlTitle = null;
    target.tvCollect = null;
    target.tvPhone = null;
    target.tvChat = null;
    target.tvBuy = null;
    target.llBuy = null;
    target.llRecommend = null;
    target.tvGgyqHint = null;
    target.scrollView = null;
    target.tvContent = null;
    target.llImg = null;
    target.ivHeadMn = null;
    target.tvNameMn = null;
    target.llMn = null;
    target.ivHeadXg = null;
    target.tvNameXg = null;
    target.llXg = null;
    target.llDaifa = null;
    target.llOption = null;
    target.llEdt = null;
    target.ivHeadMnPublish = null;
    target.ivImgMnHint = null;
    target.llMnPublish = null;
    target.ivDescImg = null;
    target.tvUpdateDate = null;
    target.tvInfoId = null;
    target.tvUploadDate = null;
    target.tvShopNames = null;
    target.tvTurnDown = null;
    target.tvEdtDelete = null;
    target.tvEdtEdt = null;
    target.tvEdtXiajia = null;
    target.tvEdtRefresh = null;
    target.tvPass = null;
    target.tvCompare = null;
    target.tvAgency1 = null;
    target.tvReport2 = null;
    target.tvAgency2 = null;

    // Each kept view loses its listener, and then the kept reference is dropped. The listeners
    // capture the activity, so a view still holding one would keep the activity reachable from
    // that view.
    tvReportClick.setOnClickListener(null);
    tvReportClick = null;
    llShopDetailClick.setOnClickListener(null);
    llShopDetailClick = null;
    ivTitleLeftWClick.setOnClickListener(null);
    ivTitleLeftWClick = null;
    ivTitleRightWClick.setOnClickListener(null);
    ivTitleRightWClick = null;
    ivTitleLeftTClick.setOnClickListener(null);
    ivTitleLeftTClick = null;
    ivTitleRightTClick.setOnClickListener(null);
    ivTitleRightTClick = null;
    tvCollectClick.setOnClickListener(null);
    tvCollectClick = null;
    tvPhoneClick.setOnClickListener(null);
    tvPhoneClick = null;
    tvChatClick.setOnClickListener(null);
    tvChatClick = null;
    llBuyClick.setOnClickListener(null);
    llBuyClick = null;
    llMnClick.setOnClickListener(null);
    llMnClick = null;
    llXgClick.setOnClickListener(null);
    llXgClick = null;
    ivImgMnHintClick.setOnClickListener(null);
    ivImgMnHintClick = null;
    ivDescImgClick.setOnClickListener(null);
    ivDescImgClick = null;
    tvTurnDownClick.setOnClickListener(null);
    tvTurnDownClick = null;
    tvEdtDeleteClick.setOnClickListener(null);
    tvEdtDeleteClick = null;
    tvEdtEdtClick.setOnClickListener(null);
    tvEdtEdtClick = null;
    tvEdtXiajiaClick.setOnClickListener(null);
    tvEdtXiajiaClick = null;
    tvEdtRefreshClick.setOnClickListener(null);
    tvEdtRefreshClick = null;
    tvPassClick.setOnClickListener(null);
    tvPassClick = null;
    tvCompareClick.setOnClickListener(null);
    tvCompareClick = null;
    tvAgency1Click.setOnClickListener(null);
    tvAgency1Click = null;
    tvReport2Click.setOnClickListener(null);
    tvReport2Click = null;
    tvAgency2Click.setOnClickListener(null);
    tvAgency2Click = null;
    // Detached last to match its declaration rather than its binding order. The order has no
    // effect, because each setOnClickListener(null) acts on its own view only.
    llMnPublishClick.setOnClickListener(null);
    llMnPublishClick = null;
  }
}
