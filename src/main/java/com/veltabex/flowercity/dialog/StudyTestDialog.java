/*
 * Shows a non-cancelable result dialog for a read-along evaluation. The caller builds it and then
 * calls show(EvaluatingModel). That call stores the model and fills every view before displaying:
 * the title, the points hint, five star images, three progress bars and their percentage labels.
 * The stored model is read again when the player row is tapped, to play the recording, so show
 * must run before that row can respond. Cancel and close both simply dismiss.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.EvaluatingModel;
import com.veltabex.flowercity.utils.LocalMusicPlayerUtils;

/**
 * 测评
 */

public class StudyTestDialog extends Dialog {

    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    ImageView ivStar5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_player_state)
    ImageView ivPlayerState;
    @BindView(R.id.ll_player)
    LinearLayout llPlayer;
    @BindView(R.id.sb_accuracy)
    SeekBar sbAccuracy;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.sb_completion)
    SeekBar sbCompletion;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.sb_fluency)
    SeekBar sbFluency;
    @BindView(R.id.tv_fluency)
    TextView tvFluency;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    private Context mContext;
    /**
     * Set by show and read by onClick for the player row, so it is null until the first show call.
     */
    private EvaluatingModel evaluatingModel;

    /**
     * Inflates the layout and binds the annotated views here, so every view field is set from
     * construction on. Because setCancelable(false) is used, the back key and outside taps do not
     * close it; only the cancel and close views do.
     */
    public StudyTestDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setCancelable(false);
        setContentView(R.layout.dialog_study_test);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_player, R.id.tv_cancel, R.id.tv_share, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_player:
                ivPlayerState.setTag(R.id.player_music_tag,"111");
                // Passes the recording path, the state icon and two drawables to the shared
                // player, then starts playback. The icon is tagged first with the same string that
                // is passed to the player.
                LocalMusicPlayerUtils.getInstance(mContext).setData(evaluatingModel.getVoicePath(),"111",111).setTag("111",null,null,ivPlayerState,null).setDrawable(R.drawable.img_study_test_player,R.drawable.img_study_test_pause).star();

                break;
            case R.id.tv_share:
                break;
            case R.id.tv_cancel:
            // Cancel and close share one branch, and both only dismiss.
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void show(EvaluatingModel evaluatingModel) {
        this.evaluatingModel = evaluatingModel;


        //设置标题
        String tvTitleStr = "本次跟读";
        // The red span covers only the middle phrase. With surmount 85, the text is 本次跟读 (4
        // chars), then 超过了85% (6 chars), then the tail, so the span runs from index 4 to 10.
        int tvTitleRedStart = tvTitleStr.length();
        tvTitleStr += ("超过了" + evaluatingModel.getSurmount() + "%");
        int tvTitleRedEnd = tvTitleStr.length();
        tvTitleStr += "的同学哦！";

        SpannableStringBuilder titleSbd = new SpannableStringBuilder(tvTitleStr);
        ForegroundColorSpan titleSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_colorFF615F));
        titleSbd.setSpan(titleSpan, tvTitleRedStart, tvTitleRedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTitle.setText(titleSbd);


        //设置积分
        if (evaluatingModel.getScore() <= 0) {
            tvHint.setText("未获得积分，再来一次吧！");
        }else {
            String tvHintStr = "奖励";
            int tvHintRedStart = tvHintStr.length();
            tvHintStr += (evaluatingModel.getScore() + "积分");
            int tvHintRedEnd = tvHintStr.length();

            SpannableStringBuilder hintSbd = new SpannableStringBuilder(tvHintStr);
            // Reuses the title's span object, so both highlights share one color.
            hintSbd.setSpan(titleSpan, tvHintRedStart, tvHintRedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvHint.setText(hintSbd);
        }


        //星星评级
        ivStar1.setImageResource(evaluatingModel.getStar() >= 1 ? R.drawable.img_study_test_star_t : R.drawable.img_study_test_star_f);
        ivStar2.setImageResource(evaluatingModel.getStar() >= 2 ? R.drawable.img_study_test_star_t : R.drawable.img_study_test_star_f);
        ivStar3.setImageResource(evaluatingModel.getStar() >= 3 ? R.drawable.img_study_test_star_t : R.drawable.img_study_test_star_f);
        ivStar4.setImageResource(evaluatingModel.getStar() >= 4 ? R.drawable.img_study_test_star_t : R.drawable.img_study_test_star_f);
        ivStar5.setImageResource(evaluatingModel.getStar() >= 5 ? R.drawable.img_study_test_star_t : R.drawable.img_study_test_star_f);

        //seekbar
        sbAccuracy.setProgress(evaluatingModel.getAccuracy());
        sbCompletion.setProgress(evaluatingModel.getCompletion());
        sbFluency.setProgress(evaluatingModel.getFluency());

        //tv
        tvAccuracy.setText(evaluatingModel.getAccuracy() + "%");
        tvCompletion.setText(evaluatingModel.getCompletion() + "%");
        tvFluency.setText(evaluatingModel.getFluency() + "%");

        // The dialog becomes visible only after every view has been filled.
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
