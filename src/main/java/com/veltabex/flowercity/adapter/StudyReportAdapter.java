/*
 * Displays study report rows, each showing a date, a study time and a count taken from a
 * StudyReportModel. Binding passes the item at the row's position to the holder, which writes the
 * three values into its text views.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.StudyReportModel;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class StudyReportAdapter extends BaseRecyclerViewAdapter<StudyReportModel> {
    public StudyReportAdapter(Context context, XRecyclerView recyclerView) {
        // Uses the three-argument base constructor, with null in the middle argument.
        super(context, null, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_study_report_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder Holder = (ViewHolder) holder;
        // The holder receives the model itself instead of the position, since these rows have no
        // click handling that needs to look the item up again.
        Holder.setModel(getItem(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_study_time)
        TextView tvStudyTime;
        @BindView(R.id.tv_count)
        TextView tvCount;
        StudyReportModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setModel(StudyReportModel model) {
            this.model = model;
            setText(tvDate, model.getDate());
            setText(tvStudyTime, model.getTime());
            // The count is converted with String.valueOf before display, so a count of 3 is shown
            // as the text 3.
            setText(tvCount, String.valueOf(model.getCount()));
        }
    }
}
