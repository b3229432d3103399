/*
 * Fills a ListDialog from the report_reasons string array. It does not override onCreateNew, so
 * the OK button of the name row does nothing here.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.lorvotia.YoungRadioZango.R;

import java.util.Arrays;

/**
 * The reasons to report a video; a tap hands its reason id (from 1) to the listener and closes.
 */
public class ReportDialog extends ListDialog {
    private IReportListener listener;

    public ReportDialog(Context context) {
        super(context, R.string.report_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setItems(Arrays.asList(context.getResources().getStringArray(R.array.report_reasons)));
    }

    @Override
    protected void onItemClick(int position) {
        if (listener != null) {
            // Position 0 becomes id 1, so the ids follow the order of report_reasons; reordering
            // that array changes what each id means.
            listener.onReportListener(position + 1);
        }
        dismiss();
    }

    public void setListener(IReportListener listener) {
        this.listener = listener;
    }

    public interface IReportListener {
        void onReportListener(int report_reason_id);
    }
}
